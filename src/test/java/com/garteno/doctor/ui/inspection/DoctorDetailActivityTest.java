package com.garteno.doctor.ui.inspection;

import android.view.View;
import android.view.ViewGroup;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.home.HospitalActivity;
import com.garteno.doctor.ui.home.HospitalDetailActivity;
import com.garteno.doctor.ui.home.ProfessionalGroupActivity2;

import org.junit.Test;

import static com.garteno.doctor.ui.home.HospitalActivityTest.fromHome;
import static com.garteno.doctor.ui.home.HospitalActivityTest.open;
import static com.garteno.doctor.ui.home.HospitalActivityTest.waitRows;
import static org.junit.Assert.assertEquals;

public class DoctorDetailActivityTest extends AppTestCase {

    static DoctorDetailActivity doctor(ProfessionalGroupActivity2 doctors, String name) {
        waitRows(doctors, R.id.recyclerView, 15);
        DoctorDetailActivity doctor = open(doctors, R.id.recyclerView, name, DoctorDetailActivity.class);
        idleUntil(() -> text(doctor, R.id.tv_name).length() > 0 && ((ViewGroup) doctor.findViewById(R.id.v_flow)).getChildCount() > 0);
        return doctor;
    }

    @Test
    public void showsTheDoctorsProfileAndWhatHeIsGoodAt() {
        HospitalActivity hospitals = fromHome("医院列表", HospitalActivity.class);
        waitRows(hospitals, R.id.recyclerView, 15);
        HospitalDetailActivity hospital = open(hospitals, R.id.recyclerView, "北京协和医院", HospitalDetailActivity.class);
        waitRows(hospital, R.id.rcv, 3);
        DoctorDetailActivity doctor = doctor(open(hospital, R.id.rcv, "心内科", ProfessionalGroupActivity2.class), "李医生");

        assertEquals("医生介绍详情", text(doctor, R.id.tv_title));
        assertEquals("[李医生, 主任医师, 北京协和医院, 心律失常, 心力衰竭, 从事心内科临床工作5年。]",
                texts(doctor.findViewById(R.id.fl_container)).toString());
        assertEquals(View.GONE, doctor.findViewById(R.id.tv_apply).getVisibility());
    }
}
