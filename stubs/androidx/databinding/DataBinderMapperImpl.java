// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generated into the app: it registers the application module's mapper, which pulls in every module's
// mapper through collectDependencies. Loaded by name so this folder compiles on its own.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.prilavex.child.peiyin.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app data binder mapper not found: " + APP_MAPPER, e);
        }
    }
}
