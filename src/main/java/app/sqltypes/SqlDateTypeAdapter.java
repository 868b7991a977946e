/*
 * Converts java.sql.Date to and from JSON strings for Gson. FACTORY hands out a new adapter only
 * when the requested raw type is java.sql.Date. Each adapter parses and formats through its own
 * "MMM d, yyyy" SimpleDateFormat.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Adapter for the sql date.
 */
final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    /**
     * TypeAdapter Factory of SqlDateTypeAdapter.
     */
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            // Returning null for any other type lets Gson move on to its next factory.
            if (typeToken.getRawType() == Date.class) {
                return (TypeAdapter<T>) new SqlDateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * The format is built with the default locale, so month names are read and written in that
     * locale's language.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public Date read(com.google.gson.stream.JsonReader reader) throws IOException {
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String value = reader.nextString();
        try {
            java.util.Date date;
            // SimpleDateFormat is not thread-safe, so reads and writes on the same adapter share
            // this lock.
            synchronized (this) {
                date = this.format.parse(value);
            }
            return new Date(date.getTime());
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder("Failed parsing '");
            sb.append(value);
            sb.append("' as SQL Date; at path ");
            sb.append(reader.getPath());
            throw new JsonSyntaxException(sb.toString(), e);
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, Date date) throws IOException {
        if (date == null) {
            writer.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.format.format((java.util.Date) date);
            }
            writer.value(formatted);
        }
    }
}
