package com.fendetec.ypsk.app.shikeweilai.base;

import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CourseFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.CurriculumFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.HomePageFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.LiveFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MineFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.MyQuestionBankFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.NewsFragment;

import java.lang.reflect.Field;

/** What the tests of the older main screen share. */
public final class OldTabs {

    private OldTabs() {
    }

    /**
     * Drops the tab fragments the older main screen keeps in static fields, as a new process starts
     * without them: the tests of one run share a process, and a tab left attached to an earlier
     * test's closed screen would start its screens from there.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Object[][] singletons = {{CourseFragment.class, "courseFragment"}, {CurriculumFragment.class, "curriculumFragment"},
                {HomePageFragment.class, "homePageFragment"}, {LiveFragment.class, "liveFragment"}, {MineFragment.class, "mineFragment"},
                {MyQuestionBankFragment.class, "myQuestionBankFragment"}, {NewsFragment.class, "newsFragment"}};
        for (Object[] singleton : singletons) {
            Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
