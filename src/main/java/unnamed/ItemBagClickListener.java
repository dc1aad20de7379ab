package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taobao.taobao.SpinnerExd;
import com.netmarble.bnsmas.R;
import com.taobao.taobao.service.FloatingViewService;

/**
 * 物品加到下方混和框中
 */

public final class ItemBagClickListener implements View.OnClickListener {
    final FloatingViewService service;
    public ItemBagClickListener(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.分解背包加入:
                if (service.BagItemList2.size() > 0) {
                    SpinnerExd spinnerEx = service.disassembleBagView.findViewById(R.id.分解背包裝備);
                    String bagItem = spinnerEx.getSelectedItem().toString();
                    EditText editText = service.disassembleBagView.findViewById(R.id.分解裝備);
                    appendEntry(editText, bagItem);
                }
                break;
            case R.id.分解背包清空:
                EditText editText = service.disassembleBagView.findViewById(R.id.分解裝備);
                editText.setText("");
                break;
            case R.id.其他強化背包加入:
                if (service.BagItemList3.size() > 0) {
                    SpinnerExd spinnerEx1 = service.otherEnhanceBagView.findViewById(R.id.其他強化背包裝備);
                    String bagItem1 = spinnerEx1.getSelectedItem().toString();
                    EditText editText1 = service.otherEnhanceBagView.findViewById(R.id.其他強化裝備名);
                    appendEntry(editText1, bagItem1);
                }
                break;
            case R.id.其他強化裝備清空:
                EditText editText2 = service.otherEnhanceBagView.findViewById(R.id.其他強化裝備名);
                editText2.setText("");
                break;
            case R.id.存倉背包加入:
                if (service.BagItemList4.size() > 0) {
                    SpinnerExd spinnerEx2 = service.backCityView.findViewById(R.id.存倉背包道具);
                    String bagItem2 = spinnerEx2.getSelectedItem().toString();
                    EditText editText3 = service.backCityView.findViewById(R.id.其他存倉道具);
                    appendEntry(editText3, bagItem2);
                }
                break;
            case R.id.存倉道具清空:
                EditText editText4 = service.backCityView.findViewById(R.id.其他存倉道具);
                editText4.setText("");
                break;
            case R.id.其他洗練背包加入:
                if (service.BagItemList5.size() > 0) {
                    SpinnerExd spinnerEx3 = service.otherRefineBagView.findViewById(R.id.其他洗練背包裝備);
                    String bagItem3 = spinnerEx3.getSelectedItem().toString();
                    EditText editText5 = service.otherRefineBagView.findViewById(R.id.其他洗練裝備名);
                    appendEntry(editText5, bagItem3);
                }
                break;
            case R.id.其他洗練裝備清空:
                EditText editText6 = service.otherRefineBagView.findViewById(R.id.其他洗練裝備名);
                editText6.setText("");
                break;
            case R.id.兌換積分背包加入:
                if (service.BagItemList.size() > 0) {
                    SpinnerExd spinnerEx4 = service.markCoinsExchangeView.findViewById(R.id.兌換積分背包裝備);
                    String bagItem4 = spinnerEx4.getSelectedItem().toString();
                    EditText editText7 = service.markCoinsExchangeView.findViewById(R.id.兌換積分裝備);
                    appendEntry(editText7, bagItem4);
                }
                break;
            case R.id.兌換積分背包清空:
                EditText editText8 = service.markCoinsExchangeView.findViewById(R.id.兌換積分裝備);
                editText8.setText("");
                break;
            case R.id.組隊隊員分隔:
                EditText editTeamName = service.dungeonView.findViewById(R.id.組隊隊員名稱);
                editTeamName.setText(editTeamName.getText().toString() + "|");
                editTeamName.setSelection(editTeamName.getText().length());
                break;
        }
    }

    private static void appendEntry(EditText editText, String appendString) {
        final String separatorString = ",";
        String textString = editText.getText().toString();
        // add the separator only if the content doesn't already end with the separator
        if (lastCharOf(textString).equals(separatorString) || editText.getText().toString().equals(""))
            editText.setText(editText.getText().toString() + appendString);
        else
            editText.setText(editText.getText().toString() + separatorString + appendString);
        editText.setSelection(editText.getText().length());
    }

    private static String lastCharOf(String s) {
        if (1 < s.length())
            return s.substring(s.length()-1);
        return s;
    }
}
