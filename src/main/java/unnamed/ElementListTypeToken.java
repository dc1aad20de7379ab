package unnamed;

import com.google.gson.reflect.TypeToken;
import com.taobao.taobao.service.FloatingViewService;

import java.util.ArrayList;

final class ElementListTypeToken extends TypeToken<ArrayList<FloatingViewService.ElementClass>> {
    final RestoreSettingsClickListener outer;

    ElementListTypeToken(RestoreSettingsClickListener restoreSettingsClickListener) {
        super();
        this.outer = restoreSettingsClickListener;
    }
}
