/*
 * Converts java.sql.Timestamp for Gson by delegating to whatever adapter the Gson instance uses
 * for java.util.Date. FACTORY looks up that adapter when it creates this one for the Timestamp raw
 * type.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Adapter for the sql Timestamp.
 */
class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
    /**
     * TypeAdapter Factory of SqlTimestampTypeAdapter.
     */
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }
            return (TypeAdapter<T>) new SqlTimestampTypeAdapter(gson.getAdapter(Date.class));
        }
    };
    private final TypeAdapter<Date> dateTypeAdapter;

    private SqlTimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Timestamp read(com.google.gson.stream.JsonReader reader) throws IOException {
        Date date = this.dateTypeAdapter.read(reader);
        if (date != null) {
            // Only the milliseconds pass through, so the Timestamp's nanos hold just the
            // millisecond part. A null date gives a null Timestamp.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, Timestamp timestamp) throws IOException {
        // Timestamp is a java.util.Date subclass, so it is written exactly as a Date would be.
        this.dateTypeAdapter.write(writer, timestamp);
    }
}
