package unnamed;

import com.google.gson.reflect.TypeToken;
import com.taobao.taobao.service.FloatingViewService;

import java.util.ArrayList;

final class ElementListTypeToken2 extends TypeToken< ArrayList< FloatingViewService.ElementClass > > {
    final RestoreSettingsClickListener owner;
    ElementListTypeToken2(RestoreSettingsClickListener owner) {
        this.owner = owner;
    }
}
