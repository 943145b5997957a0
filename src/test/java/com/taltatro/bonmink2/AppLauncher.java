/*
 * Starts the app as a launcher would. It resolves the manifest's MAIN/LAUNCHER activity, waits for
 * that activity to start its successor, and builds that Home_Activity visible against the stub
 * server that AppTest sets up. Once the category list has items it prints the title, the texts on
 * screen and the visible drawer items, then writes a PNG of the window.
 */
package com.taltatro.bonmink2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.taltatro.bonmink2.ui.activity.Home_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): boots the app from the manifest's launcher activity against the stub
 * API server, prints what Home shows and saves a screenshot to target/screenshots/home.png. Not a
 * test; run only by name.
 */
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity the query matches. get(0) throws if the manifest declares no
        // launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<?> launcherClass = Class.forName(launcher.activityInfo.name);
        System.out.println("stub API server: " + server.url() + ", launcher activity: " + launcherClass.getName());

        // asSubclass fails at once if the resolved class is not an Activity.
        ActivityController<?> splash = Robolectric.buildActivity(launcherClass.asSubclass(android.app.Activity.class), main).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println(launcherClass.getSimpleName() + " started " + next.getComponent().getShortClassName());
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next).setup().visible().get();
        RecyclerView categories = home.findViewById(R.id.rvCategory);
        // Home counts as ready only when the category list's adapter holds at least one item.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        // The sleep gives background work real time to finish, and the idle that follows delivers
        // its results before anything is printed or drawn.
        Thread.sleep(1500);
        idle();

        System.out.println("title: " + home.tvTitle.getText());
        System.out.println("screen: " + visibleTexts(home));
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                // Visible titles are joined with ", "; the length check keeps a separator off the
                // front of the first one.
                items.append(items.length() == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
        }
        System.out.println("drawer: " + items);
        System.out.println("screenshot: " + screenshot(home.getWindow().getDecorView(), "home.png"));
    }

    private static File screenshot(View view, String name) throws IOException {
        // The bitmap takes the decor view's laid-out size. That is why Home is built with
        // visible(): Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name);
        // mkdirs creates the screenshots folder when missing, and its false result for a folder
        // that already exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
