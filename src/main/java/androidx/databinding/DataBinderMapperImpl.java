package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil loads by this name; it hands on to the
 * app module's mapper (what the data-binding compiler generates for an app).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taltatro.bonmink2.DataBinderMapperImpl());
    }
}
