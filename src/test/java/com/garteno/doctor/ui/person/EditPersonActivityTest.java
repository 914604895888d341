/*
 * Edits the logged-in doctor's profile, then checks both the stub's member 1 and what the screens
 * show when opened again. The doctor test changes name, age, resume, sex, title and specialties,
 * uploads a head image chosen in the image selector, and saves. The student test marks member 1 as
 * type 3 before logging in, then picks school, major and education. Each test pauses and resumes
 * MainActivity so it reloads the user before the profile is opened again.
 */
package com.garteno.doctor.ui.person;

import android.os.Environment;
import android.view.View;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.utils.Utils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class EditPersonActivityTest extends PersonTestCase {

    @Test
    public void savesTheProfileAndShowsItWhenOpenedAgain() throws Exception {
        // The controller is kept so MainActivity can be paused and resumed later.
        ActivityController<MainActivity> controller = mainScreen("13800000001");
        MainActivity main = controller.get();
        EditPersonActivity edit = open(main, "个人信息", EditPersonActivity.class);
        assertEquals("张医生", text(edit, R.id.et_name));
        // Specialties arrive after the screen opens.
        idleUntil(() -> "高血压,冠心病".equals(text(edit, R.id.tv_goodat)));

        type(edit, R.id.et_name, "张大夫");
        type(edit, R.id.et_age, "46");
        type(edit, R.id.et_info, "擅长心力衰竭的治疗。");
        click(edit, R.id.tv_sex);
        pick("女");
        click(edit, R.id.ll_zhicheng);
        pick("副主任医师");
        click(edit, R.id.ll_goodat);
        GoodatListActivity goodat = next(edit, GoodatListActivity.class);
        idleUntil(() -> find(root(goodat), "心力衰竭") != null);
        clickText(root(goodat), "心力衰竭");
        clickText(root(goodat), "确定");
        // Hands the specialties screen's result back to the profile.
        result(goodat, edit);
        assertEquals("心力衰竭", text(edit, R.id.tv_goodat));
        // Written into the app's external pictures folder, so the selector can list it.
        File picture = new File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head.png");
        // A few bytes are enough, because the check below compares the uploaded file byte for
        // byte, not as an image.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        click(edit, R.id.ll_head);
        MultiImageSelectorActivity selector = next(edit, MultiImageSelectorActivity.class);
        clickText(root(selector), "head.png");
        clickText(root(selector), "确定");
        result(selector, edit);
        clickText(root(edit), "保存");
        idleUntil(edit::isFinishing);

        assertEquals("张大夫", field("members", "1", "nickName"));
        assertEquals("46", field("members", "1", "age"));
        // Sex is stored as "2" for the 女 choice.
        assertEquals("2", field("members", "1", "sex"));
        assertEquals("副主任医师", field("members", "1", "positionalName"));
        // Specialties are stored as ids.
        assertEquals("34", field("members", "1", "labelId"));
        assertEquals("擅长心力衰竭的治疗。", field("members", "1", "resume"));
        // The path of the stored URL locates the uploaded file on the stub.
        assertArrayEquals(bytes, server.file(URI.create(field("members", "1", "headImgUrlPath")).getPath()));

        // After the pause and resume, MainActivity's name row shows the new name, so the user has
        // been fetched again.
        controller.pause().resume();
        idleUntil(() -> "张大夫".equals(text(main, R.id.tv_name)));
        EditPersonActivity again = open(main, "个人信息", EditPersonActivity.class);
        assertEquals("张大夫", text(again, R.id.et_name));
        assertEquals("46", text(again, R.id.et_age));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("副主任医师", text(again, R.id.tv_zhicheng));
        assertEquals("擅长心力衰竭的治疗。", text(again, R.id.et_info));
        idleUntil(() -> "心力衰竭".equals(text(again, R.id.tv_goodat)));
    }

    @Test
    public void savesAndShowsAStudentsSchoolMajorAndEducation() {
        // Editing the seeded record before login makes member 1 a student, so the profile shows
        // school, major and education rows.
        record("members", "1").addProperty("type", "3");
        ActivityController<MainActivity> controller = mainScreen("13800000001");
        MainActivity main = controller.get();
        EditPersonActivity edit = open(main, "个人信息", EditPersonActivity.class);
        click(edit, R.id.ll_school);
        // Each level loads into the same dialog, so every tap waits for its item.
        for (String item : new String[]{"北京市", "海淀区", "北京大学医学部"}) {
            View picker = dialog().getWindow().getDecorView();
            idleUntil(() -> find(picker, item) != null);
            clickText(picker, item);
        }
        click(edit, R.id.ll_major);
        pick("临床医学");
        click(edit, R.id.ll_edu);
        pick("博士");
        clickText(root(edit), "保存");
        idleUntil(edit::isFinishing);
        assertEquals("51", field("members", "1", "majorId"));
        assertEquals("27", field("members", "1", "educationId"));

        controller.pause().resume();
        // The refreshed user carries the school in hiName.
        idleUntil(() -> "北京大学医学部".equals(Utils.getUser().getHiName()));
        EditPersonActivity again = open(main, "个人信息", EditPersonActivity.class);
        assertEquals("北京大学医学部", text(again, R.id.tv_school));
        assertEquals("临床医学", text(again, R.id.tv_major));
        assertEquals("博士", text(again, R.id.tv_edu));
    }
}
