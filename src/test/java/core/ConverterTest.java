/*
 * Checks the JSON response converter from GsonConverterFactory.createDefault against the return
 * types of the Shapes methods, and one colour text through ColorParser. Each converter case goes
 * through convert, which reads a method's generic return type and annotations by reflection and
 * hands them to the converter the way a service method would.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.retrofit.GsonConverterFactory;
import app.retrofit.Unwrap;
import java.lang.reflect.Method;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Converter;

/** The rules of the services' converter: a bare body mapped onto the return type, @Unwrap's member, null lists; and of ColorParser's colour texts. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ConverterTest {
    /**
     * Never implemented: only the return types and annotations of these methods are read, to pick
     * how the converter parses a body.
     */
    interface Shapes {
        @Unwrap(key = "status")
        String status();

        List<String> names();
    }

    /**
     * The Retrofit argument is passed as null, so the factory has to build the converter from the
     * type and annotations alone.
     */
    private static Object convert(String method, String json) throws Exception {
        Method m = Shapes.class.getDeclaredMethod(method);
        Converter<ResponseBody, ?> converter = GsonConverterFactory.Companion.createDefault()
                .responseBodyConverter(m.getGenericReturnType(), m.getAnnotations(), null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void unwrapTakesOneMemberOfTheBody() throws Exception {
        // Only the status member is returned as a String; order_date is ignored.
        assertEquals("applied", convert("status", "{\"status\":\"applied\",\"order_date\":3}"));
    }

    @Test
    public void nullBodyForAListIsAnEmptyList() throws Exception {
        assertTrue(((List<?>) convert("names", "null")).isEmpty());
        assertEquals(2, ((List<?>) convert("names", "[\"a\",\"b\"]")).size());
    }

    @Test
    public void anRgbColourWithoutAlphaIsOpaque() {
        // rgb(28,57,188) gives the channels 0x1C, 0x39 and 0xBC; with no alpha in the text the
        // expected value has 0xFF in its top byte.
        assertEquals(0xFF1C39BC, app.text.ColorParser.INSTANCE.parseColor("rgb(28,57,188)", 0));
    }
}
