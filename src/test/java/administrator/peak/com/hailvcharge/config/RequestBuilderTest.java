/*
 * Builds the station-list request JSON through RequestBuilder and checks the queryType and
 * timeStamp fields for a filtered query and an unfiltered one.
 */
package administrator.peak.com.hailvcharge.config;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    private static JSONObject stationList(Long queryType) throws Exception {
        return new JSONObject(RequestBuilder.toStationListJson(RuntimeEnvironment.getApplication(), "", queryType));
    }

    /**
     * The station filter's choices add up PowerOfTen digits (fast 1, slow 10, private 100, public
     * 1000, old standard 10000, new standard 100000); the request carries them as a bit mask.
     */
    @Test
    public void stationFilterDigitsAreSentAsBitMask() throws Exception {
        // Worked: 10^0 + 10^2 + 10^5 = 100101. Reading each decimal digit as a bit gives 1 + 4 +
        // 32 = 37.
        long fastPrivateNewStandard = PowerOfTen.getPowerOfTen(0) + PowerOfTen.getPowerOfTen(2) + PowerOfTen.getPowerOfTen(5);
        assertEquals(1 + 4 + 32, stationList(fastPrivateNewStandard).getInt("queryType"));
        // A null queryType means no filter. The field becomes the string "@ALL" and timeStamp
        // becomes "0".
        assertEquals("@ALL", stationList(null).getString("queryType"));
        assertEquals("0", stationList(null).getString("timeStamp"));
    }
}
