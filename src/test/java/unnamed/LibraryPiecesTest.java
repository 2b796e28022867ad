/*
 * Checks two small library pieces under Robolectric. The first is how fastjson maps server error
 * JSON onto ErrorResult. The second is what BatteryUtils does when the system service it asks for
 * is not available.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void errorResultReadsTheServersFieldNames() {
        // The JSON keys are snake_case while the fields are camelCase, so these asserts pass only
        // if ErrorResult maps each key onto its field.
        ErrorResult result = JSON.parseObject("{\"error_type\":\"auth\",\"result_info\":\"token expired\"}", ErrorResult.class);

        assertEquals("auth", result.errorType);
        assertEquals("token expired", result.resultInfo);
    }

    /** The power service's name is hidden: asking for "" gives no service. */
    @Test
    public void batteryCheckAsksForTheHiddenServiceAndGetsNone() {
        // getSystemService returns null here, and using that result throws NullPointerException
        // out of the check.
        assertThrows(NullPointerException.class,
                () -> BatteryUtils.isIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication()));
    }
}
