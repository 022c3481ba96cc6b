package zl.com.baoanapp.acitivity;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** guard registration, opened from the login screen. */
public class BaoAnRegisterActivityTest extends AppCase {

    @Test
    public void newGuardRegistersAndWaitsForAudit() {
        BaoAnRegisterActivity register = open();
        // The two unit lists load from the server when the screen opens, in server order.
        assertEquals(Arrays.asList("宁波市保安服务有限公司", "宁波市鄞州保安服务有限公司"), items(register, R.id.edt_ssdw));
        assertEquals(Arrays.asList("宁波市第一医院", "鄞州万达广场", "宁波火车站"), items(register, R.id.edt_fwdw));
        type(register, R.id.edt_name, "孙磊");
        type(register, R.id.edt_lxdh, "13800000009");
        type(register, R.id.edt_bazh, "浙B2025009");
        // Names must match a list entry exactly; the ids asserted below are those of the names
        // typed.
        type(register, R.id.edt_ssdw, "宁波市鄞州保安服务有限公司");
        type(register, R.id.edt_fwdw, "宁波火车站");
        tap(register, R.id.tv_register);
        assertEquals("注册成功,密码默认为身份证后6位！", toast());
        assertTrue(register.isFinishing());
        Map<String, Object> guard = stored(() -> account("13800000009"));
        assertNotNull(guard);
        assertEquals("孙磊", guard.get("xm"));
        assertEquals("浙B2025009", guard.get("ba_card"));
        assertEquals("ss02", guard.get("ssdwid"));
        assertEquals("fw03", guard.get("fwdwid"));
        // A new registration waits for audit with ischeck "0".
        assertEquals("0", guard.get("ischeck"));
    }

    @Test
    public void incompleteFormIsNotSent() {
        BaoAnRegisterActivity register = open();
        int before = stored(() -> server.accounts.size());
        // Fields are checked one at a time: the name first, then the card number once name and
        // phone are set.
        tap(register, R.id.tv_register);
        assertEquals("请输入姓名后提交", toast());
        type(register, R.id.edt_name, "孙磊");
        type(register, R.id.edt_lxdh, "13800000009");
        tap(register, R.id.tv_register);
        assertEquals("请输入保安证号后提交", toast());
        type(register, R.id.edt_bazh, "浙B2025009");
        type(register, R.id.edt_ssdw, "宁波市鄞州保安服务有限公司");
        type(register, R.id.edt_fwdw, "不存在的服务单位");
        tap(register, R.id.tv_register);
        assertEquals("输入服务单位名称无效!", toast());
        type(register, R.id.edt_ssdw, "不存在的保安公司"); // the unit found before holds no more
        type(register, R.id.edt_fwdw, "宁波火车站");
        tap(register, R.id.tv_register);
        assertEquals("输入所属单位名称无效!", toast());
        assertFalse(register.isFinishing());
        // None of the four refused submits added an account.
        assertEquals(before, (int) stored(() -> server.accounts.size()));
    }

    @Test
    public void registerBeforeTheUnitListsArriveFindsNoUnit() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.rv_register);
        // Stopped after the tap but before the screen opens, so its unit lists never load.
        server.stop();
        BaoAnRegisterActivity register = follow(login, BaoAnRegisterActivity.class);
        type(register, R.id.edt_name, "孙磊");
        type(register, R.id.edt_lxdh, "13800000009");
        type(register, R.id.edt_bazh, "浙B2025009");
        type(register, R.id.edt_ssdw, "宁波市鄞州保安服务有限公司");
        tap(register, R.id.tv_register);
        // With empty lists even a real company name matches nothing.
        assertEquals("输入所属单位名称无效!", toast());
    }

    private BaoAnRegisterActivity open() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.rv_register);
        return follow(login, BaoAnRegisterActivity.class);
    }

    private List<String> items(BaoAnRegisterActivity register, int id) {
        ListAdapter adapter = ((AutoCompleteTextView) register.findViewById(id)).getAdapter();
        List<String> names = new ArrayList<>();
        // A missing adapter gives an empty list instead of a failure.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) names.add(String.valueOf(adapter.getItem(i)));
        return names;
    }
}
