package desire;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;

/**
 * JSON conversion with Jackson.
 */
public class JacksonMapper {
	/**
	 * One mapper is shared by all calls; an ObjectMapper may be used from several threads.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Reads JSON object text into a HashMap; text that is not JSON gives null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T json2HashMap(String json) {
		try {
			// The caller chooses T, so a wrong T fails at the caller's cast.
			return (T) MAPPER.readValue(json, HashMap.class);
		} catch (IOException e) {
			return null;
		}
	}
}
