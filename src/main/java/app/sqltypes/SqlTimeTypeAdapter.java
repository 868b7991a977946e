/*
 * Converts java.sql.Time to and from JSON strings for Gson, using a 12-hour "hh:mm:ss a" pattern
 * with an AM/PM marker. FACTORY creates the adapter only for the java.sql.Time raw type and
 * returns null for any other type.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Adapter for the sql time.
 */
final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    /**
     * TypeAdapter Factory of SqlTimeTypeAdapter.
     */
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return (TypeAdapter<T>) new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    /**
     * hh runs from 01 to 12, so the marker matched by "a" is what separates morning from
     * afternoon. The parsed value carries no date beyond the formatter's default day.
     */
    private final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public Time read(com.google.gson.stream.JsonReader reader) throws IOException {
        // A JSON null is consumed and read as a null Time; write likewise emits null for a null
        // Time.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            // The shared formatter is not thread-safe, so parsing and formatting both lock on the
            // adapter.
            synchronized (this) {
                return new Time(this.format.parse(value).getTime());
            }
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder("Failed parsing '");
            sb.append(value);
            sb.append("' as SQL Time; at path ");
            sb.append(reader.getPath());
            throw new JsonSyntaxException(sb.toString(), e);
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, Time time) throws IOException {
        if (time == null) {
            writer.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.format.format((Date) time);
            }
            writer.value(formatted);
        }
    }
}
