package androidx.databinding;

/**
 * The mapper DataBindingUtil loads at run time (an Android build generates this class): it merges
 * the app's module mappers and the data-binding library's own. MergedDataBinderMapper also adds each
 * mapper's collectDependencies and skips a class it already has, so the order only decides which
 * mapper is asked first.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalreren.doctor.DataBinderMapperImpl());
    addMapper(new com.jalreren.DataBinderMapperImpl());
    addMapper(new com.jalreren.core.DataBinderMapperImpl());
    addMapper(new com.jalreren.module_chat.DataBinderMapperImpl());
    addMapper(new com.jalreren.module_solmetia.DataBinderMapperImpl());
    addMapper(new com.jalreren.twilio_conversation.DataBinderMapperImpl());
    addMapper(new com.jalreren.twilio_voip.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
