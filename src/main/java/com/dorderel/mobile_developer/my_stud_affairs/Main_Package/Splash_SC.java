/*
 * Displays a splash screen. The title text gets a font from the app's assets and an entry
 * animation, and after two seconds the Open screen starts and this one finishes.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Main_Package;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.R;

public class Splash_SC extends AppCompatActivity {

    TextView tv_teacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__sc);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_splash);
        tv_teacher = findViewById(R.id.tv_teacher);

        //Font Library:
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "Andalus-Regular.ttf");
        // Andalus-Regular.ttf must exist in the assets folder, because createFromAsset throws
        // otherwise.
        tv_teacher.setTypeface(custom_font);
        tv_teacher.startAnimation(anim);

                    // The wait runs on a separate thread, so the UI thread stays free to draw the
                    // animation during the 2000 ms pause.
                    Thread thread = new Thread()
                    {
                        @Override
                        public void run() {

                            try {

                               sleep(2000);
                                Intent intent = new Intent(getApplicationContext() , Open.class);
                                startActivities(new Intent[]{intent});

                                finish();

                            }
                            catch (InterruptedException ex)
                            {
                                // If the sleep is interrupted, only the trace is printed, so Open
                                // is not started and the splash stays on screen.
                                ex.printStackTrace();
                            }


                        }
                    };
                    thread.start();

    }
}
