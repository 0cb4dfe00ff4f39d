package androidx.databinding;

/**
 * What the data-binding compiler normally generates: DataBindingUtil creates this class and it
 * hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's mapper, so lookups for the app's layouts are passed on to it.
        addMapper(new com.sollano.r64films.DataBinderMapperImpl());
    }
}
