package unnamed;

import com.google.gson.reflect.TypeToken;
import com.taobao.taobao.service.FloatingViewService;

import java.util.ArrayList;

public final class SettingListTypeToken extends TypeToken<ArrayList<FloatingViewService.ElementClass>> {
}
