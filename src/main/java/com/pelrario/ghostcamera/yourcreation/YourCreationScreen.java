/*
 * Hosts the saved-creations list. It sets up the toolbar with a back arrow and adds
 * YourCreationFragment to the container. As the fragment's YourCreationListener, it opens
 * ImageShareActivity with the chosen file path and routes all back requests through onBackPressed.
 * When a_2.b(getApplication()) returns true, a_2.a() is called on creation and before each back
 * navigation.
 */
package com.pelrario.ghostcamera.yourcreation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dexati.adclient.a_2;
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

        f().b(true);
        f().a(true);
        f().a(R.drawable.ic_arrow_back);

        showCreationFragment();

        if(a_2.b(getApplication()))
            a_2.a();


    }

    private void showCreationFragment()
    {
        creationFragment = new YourCreationFragment();
        fragmentManager = e();
        FragmentTransaction transaction = fragmentManager.a();
        transaction.a(R.id.fragment_layout_container, creationFragment);
        transaction.a();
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
     * Back requests from the fragment take the same path, so the a_2 check applies to them too.
     */
    @Override
    public void onBackPress()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (a_2.b(getApplication()))
            a_2.a();
        super.onBackPressed();
    }
}
