package com.lemon.jjs.job;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lemon.jjs.AppTestBase;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.activity.StartActivity;
import com.lemon.jjs.fragment.ActFragment;
import com.lemon.jjs.fragment.MeFragment;
import com.lemon.jjs.fragment.QiandiaoFragment;
import com.lemon.jjs.fragment.RemenFragment;
import com.lemon.jjs.fragment.TemaiFragment;
import com.lemon.jjs.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher opens MainActivity with its five tabs; Me while logged out asks for login. */
public class StartJobTest extends AppTestBase {

    @Test
    public void startOpensTheFiveTabsAndMeAsksForLogin() throws Exception {
        // back during the splash: no screen opens after the app was left
        final long asked = served("/hact/lljishact");
        StartActivity left = Robolectric.buildActivity(StartActivity.class).setup().get();
        left.onBackPressed();
        waitUntil(() -> served("/hact/lljishact") > asked);
        Thread.sleep(500);
        // Advances the main looper three seconds so that any delayed start the splash scheduled
        // would have run by the assertion below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left).getNextStartedActivity());

        final MainActivity main = startApp(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.id_temai_fragment) instanceof TemaiFragment);
        assertTrue(fm.findFragmentById(R.id.id_qiandiao_fragment) instanceof QiandiaoFragment);
        assertTrue(fm.findFragmentById(R.id.id_act_fragment) instanceof ActFragment);
        assertTrue(fm.findFragmentById(R.id.id_find_fragment) instanceof RemenFragment);
        assertTrue(fm.findFragmentById(R.id.id_me_fragment) instanceof MeFragment);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(main.getWindow().getDecorView()).contains("纯棉条纹T恤");
            }
        });

        // Child 4 is the fifth button, the Me tab.
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.id_tab_radio_group);
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName()
                .equals(LoginActivity.class.getName()));
    }

    private static long served(String path) {
        return BackendStub.start().held("served").stream().filter(r -> path.equals(r.get("path"))).count();
    }
}
