/*
 * Hosts the saved-creations list. It sets up the toolbar with a back arrow and adds
 * YourCreationFragment to the container. As the fragment's YourCreationListener, it opens
 * ImageShareActivity with the chosen file path and routes all back requests through onBackPressed.
 * When AdClient.shouldShow(getApplication()) returns true, AdClient.show() is called on creation
 * and before each back navigation.
 */
package com.pelrario.ghostcamera.yourcreation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dexati.adclient.AdClient;
import com.pelrario.ghostcamera.ImageShareActivity;
import com.pelrario.ghostcamera.R;

public class YourCreationScreen extends AppCompatActivity implements YourCreationListener
{
    private Toolbar toolbar;
    private YourCreationFragment creationFragment;


    // Fragment manager
    private FragmentManager fragmentManager;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_your_creation_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // After a recreation the fragment manager restores the fragment itself.
        if(savedInstanceState == null)
            showCreationFragment();

        if(AdClient.shouldShow(getApplication()))
            AdClient.show();


    }

    private void showCreationFragment()
    {
        creationFragment = new YourCreationFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_layout_container, creationFragment);
        transaction.commit();
    }

    @Override
    public void onImageSelected(String imageUrl)
    {
        Intent intent = new Intent(this, ImageShareActivity.class);
        // The selected file path travels under the extra key imageUrl.
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar arrow is handled as back, then the item still falls through to super.
        if(item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back requests from the fragment take the same path, so the ad check applies to them too.
     */
    @Override
    public void onBackPress()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (AdClient.shouldShow(getApplication()))
            AdClient.show();
        super.onBackPressed();
    }
}
