/*
 * Displays a screen for choosing which ghost or ghosts to use (1, 2 or 3 for both) and a wallpaper
 * option (1 or 2), and saves both through GhostPreferences. onCreate restores the saved values
 * into the image highlights and radio buttons, image taps change the pending ghost choice, and
 * OnClickSave writes the choices before closing. Leaving with back or the home arrow saves
 * nothing, and may show an ad first.
 */
package com.pelrario.ghostcamera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dexati.adclient.AdClient;
import com.pelrario.ghostcamera.prefs.GhostPreferences;

/**
 * Shows a settings screen allowing the ghost to be activated to be selected.
 *
 */
public class WallpaperSettingActivity extends AppCompatActivity {

    private ImageView ghostOneImage;
    private ImageView ghostTwoImage;
    private ImageView bothGhostsImage;
    private RadioButton ghostOneRadio;
    private RadioButton ghostTwoRadio;
    private RadioGroup radioGroup;
    /**
     * Pending ghost choice (1, 2 or 3), kept in memory until OnClickSave stores it.
     */
    private int selectedGhost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_setting);


        //Setup my action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);


        ghostOneImage = (ImageView) findViewById(R.id.imageview_ant1);
        ghostTwoImage = (ImageView) findViewById(R.id.imageview_ant2);
        bothGhostsImage = (ImageView) findViewById(R.id.imageview_ant3);
        ghostOneRadio = (RadioButton) findViewById(R.id.radio1);
        ghostTwoRadio = (RadioButton) findViewById(R.id.radio2);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        // Must run after the findViewById calls, because selectGhost and checkRadio use those
        // views.
        selectGhost(GhostPreferences.getGhostSelection(this));
        checkRadio(GhostPreferences.getWallpaperOption(this));

        // Show an ad if one should be shown
        if (AdClient.shouldShow(getApplication())) {
            AdClient.show();
        }


    }

    @Override
    public void onBackPressed() {

        // Same ad check as in onCreate, so an ad may appear both on entering and on leaving.
        if (AdClient.shouldShow(getApplication())) {
            AdClient.show();
        }
        super.onBackPressed();
    }

    /**
     * Goes back when the home button is pressed.
     *
     * @param item option menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the toolbar home arrow through onBackPressed, so it gets the same ad check
                // as the device back button.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public void onGhost1(View v) {

        // Each of these three handlers only changes the highlighted image and the pending value,
        // and nothing is stored yet.
        selectGhost(1);
    }

    public void onGhost2(View v) {

        selectGhost(2);
    }

    public void onBothGhosts(View v) {

        selectGhost(3);
    }

    private void selectGhost(int ghostToSelect) {

        selectedGhost = ghostToSelect;

        // Every image is reset to its normal drawable before one is highlighted, so at most one
        // looks selected. A value outside 1 to 3 leaves all three normal but is still kept in
        // selectedGhost.
        ghostOneImage.setImageResource(R.drawable.btn_ghostone_normal);
        ghostTwoImage.setImageResource(R.drawable.btn_ghosttwo_normal);
        bothGhostsImage.setImageResource(R.drawable.btn_bothghost_normal);

        switch (ghostToSelect) {

            case 1:

                ghostOneImage.setImageResource(R.drawable.btn_ghostone_selected);
                break;
            case 2:

                ghostTwoImage.setImageResource(R.drawable.btn_ghosttwo_selected);
                break;
            case 3:

                bothGhostsImage.setImageResource(R.drawable.btn_bothghost_selected);
                break;
        }
    }

    /**
     * Selecting a radio button based off the users selection.
     *
     * @param radioButtonToSelect: number of the radio button to check.
     */
    private void checkRadio(int radioButtonToSelect) {

        // Both are cleared first, so a stored value other than 1 or 2 leaves neither button
        // checked.
        ghostOneRadio.setChecked(false);
        ghostTwoRadio.setChecked(false);

        switch (radioButtonToSelect) {

            case 1:
                ghostOneRadio.setChecked(true);
                break;

            case 2:
                ghostTwoRadio.setChecked(true);
                break;
        }
    }

    public void OnClickSave(View v) {

        // This is -1 when no button is checked. In that case neither branch runs, the saved
        // wallpaper option stays as it was, and the ghost choice is still saved.
        int selectedId = radioGroup.getCheckedRadioButtonId();

        if (selectedId == R.id.radio1) {

            GhostPreferences.setWallpaperOption(this, 1);
        }
        if (selectedId == R.id.radio2) {

            GhostPreferences.setWallpaperOption(this, 2);
        }

        GhostPreferences.setGhostSelection(this, selectedGhost);

        // Closes with finish rather than onBackPressed, so saving never triggers the ad check.
        finish();
    }
}
