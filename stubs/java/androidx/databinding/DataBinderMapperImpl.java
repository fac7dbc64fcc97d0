// Stands in for the androidx.databinding.DataBinderMapperImpl the data-binding compiler writes into an
// app (the runtime and the compiler are not served). It joins the app module's own generated mapper,
// org.syrario.android.speedtest.DataBinderMapperImpl, which adds the mappers of the modules it depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new org.syrario.android.speedtest.DataBinderMapperImpl());
    }
}
