/*
 * Runs DessertActivity under Robolectric in two ways. The first test lets create fail partway and
 * then inspects the state that was set before the failure: the type, the title and an adapter with
 * no items. It also checks that the back view still closes the screen. The second test builds the
 * adapter on its own with two beans and binds one row, using the activity only as a Context.
 */
package com.zalnevo.analog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnevo.analog.bean.DessertBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DessertActivityTest {
    /** The list's JSON is hidden: Gson reads "" as no list, which the non-null list property refuses. */
    @Test
    public void titlesTheScreenThenStopsAtTheHiddenListAndItsBackViewCloses() {
        ActivityController<DessertActivity> controller = Robolectric.buildActivity(DessertActivity.class);
        // After create throws, get() still returns the same activity instance, so fields set
        // before the throw can be inspected.
        assertThrows(NullPointerException.class, controller::create);
        DessertActivity activity = controller.get();

        assertEquals(1, activity.getType());
        assertEquals("", activity.getTitleView().getText().toString());
        // The adapter exists but was never handed a list, so it reports no items.
        assertEquals(0, activity.getAdapter().getItemCount());

        activity.findViewById(R.id.exercise_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adapterShowsTheBeansItIsGiven() {
        // The activity is built without running create; it only serves as a Context for the
        // adapter and its views.
        DessertActivity activity = Robolectric.buildActivity(DessertActivity.class).get();
        DessertBean first = new DessertBean();
        first.setName("Almond tart");
        DessertBean second = new DessertBean();
        second.setName("Plum cake");
        DessertAdapter adapter = new DessertAdapter();
        adapter.setData(activity, Arrays.asList(first, second));

        assertEquals(2, adapter.getItemCount());
        // Any parent and view type 0 are enough here; the holder's itemView is the TextView
        // itself.
        DessertAdapter.DessertHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 1 picks the second bean in the list, so the row shows "Plum cake".
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Plum cake", ((TextView) holder.itemView).getText().toString());
    }
}
