package com.dt.fifth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.scooter.Scooter;
import com.dt.fifth.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, kept out of the test run: `mvn -B test -Dtest=Start`. Starts the server stand-in on this machine and
 * points the app at it, switches Bluetooth on and powers on a D1 bike and an M2 scooter (printing each one's sticker),
 * launches the app as Android does, waits out the splash, prints the activity on top and the texts on its screen, and
 * saves the screen to target/start.png; then logs in from the first screen with the starting data's account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.startForApp();
        System.out.println("Server stand-in on " + server.getBaseUrl());
        Scooter.bluetoothOn();
        for (Scooter bike : new Scooter[]{Scooter.powerOn("D1"), Scooter.powerOn("M2")}) {
            System.out.println("Bike on: " + bike.name + "  model " + bike.modelCode + "  MAC " + bike.mac + "  QR "
                    + bike.qrcode + "  secret " + bike.secret.replaceAll("(.{4})(?!$)", "$1 "));
        }
        Activity top = AppLauncher.follow(AppLauncher.launch(), 2500);
        System.out.println("On top: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    System.out.println("Dialog " + fragment.getClass().getSimpleName() + ":");
                    printTexts(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());

        // The first screen's "Log in", as a user takes it with the starting data's account: the server answers.
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getView().findViewById(R.id.confirm) != null) {
                    fragment.getView().findViewById(R.id.confirm).performClick();
                }
            }
            top.findViewById(R.id.login_binding).performClick();
            Activity login = AppLauncher.follow(top, 0);
            ((TextView) login.findViewById(R.id.email)).setText("rider@example.com");
            ((TextView) login.findViewById(R.id.pwd)).setText("secret123");
            login.findViewById(R.id.agreen_radiobtn).performClick();
            Thread.sleep(600);
            login.findViewById(R.id.login_binding).performClick();
            AppLauncher.waitFor(login::isFinishing, 20000);
            System.out.println("Logged in; the car tab:");
            printTexts(top.findViewById(R.id.main_frame));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
