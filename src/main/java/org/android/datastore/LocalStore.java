/*
 * Stores one serialized object per key, using the key as the name of a private app file.
 */
package org.android.datastore;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalStore {
	public static Object getObject(String key, Context context) {
		// A missing file, or any read or class failure, gives null.
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public static void setObject(String key, Object value, Context context) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
			out.writeObject(value);
		} catch (Exception e) {
			// Write failures surface as unchecked exceptions.
			throw new RuntimeException(e);
		}
	}
}
