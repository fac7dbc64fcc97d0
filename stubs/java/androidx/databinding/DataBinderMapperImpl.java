// Stands in for the androidx.databinding.DataBinderMapperImpl the data-binding compiler writes into an
// app (the runtime and the compiler are not served). It joins the app module's own generated mapper,
// org.syrario.android.speedtest.DataBinderMapperImpl, looked up by name so that this root compiles
// while that mapper is still out of the build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "org.syrario.android.speedtest.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            // The app mapper is not built: no layout binds.
        }
    }
}
