/*
 * Drives the diet screens end to end. It covers the diet record page reading stored kcal for today
 * or a picked day, and the meal buttons opening the add-food screen with a meal type. It also
 * covers the add-food screen's counters and confirm, and the food table.
 */
package com.android.fitness;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.fitness.activity.AddFoodActivity;
import com.android.fitness.activity.DietRecordActivity;
import com.android.fitness.activity.FootActivity;
import com.android.fitness.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DietTest extends AppTest {

    /**
     * Opens the add-food screen with the meal type extra: 1 to 4 for the four meals, 0 for none.
     */
    private static AddFoodActivity addFood(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return start(AddFoodActivity.class, bundle);
    }

    /** Taps - or + on a food row. */
    private static void tap(AddFoodActivity addFood, int row, int control) {
        RecyclerView foods = addFood.findViewById(R.id.addfoot_ry);
        click(foods.findViewHolderForAdapterPosition(row).itemView.findViewById(control));
    }

    @Test
    public void dietRecordShowsTodayAndPickedDaysKcal() {
        // setDietnum stores today's total, and putSP stores a total under a date key, which the
        // page reads once that day is picked.
        SharedPreferencesUtil.getInstance().setDietnum(420);
        SharedPreferencesUtil.getInstance().putSP("2026-03-05", 250);
        DietRecordActivity diet = start(DietRecordActivity.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(diet.getWindow().getDecorView(), R.id.diet_tv));
        assertEquals("420", text(diet.getWindow().getDecorView(), R.id.diet_record_tv));
        click(diet.findViewById(R.id.add_img));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Months are zero-based in DatePickerDialog, so month 2 is March and the label reads
        // 2026-03-05.
        picker.updateDate(2026, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-03-05", text(diet.getWindow().getDecorView(), R.id.diet_tv));
        assertEquals("250", text(diet.getWindow().getDecorView(), R.id.diet_record_tv));
    }

    @Test
    public void eachMealOpensAddFoodWithItsType() throws InterruptedException {
        DietRecordActivity diet = start(DietRecordActivity.class);
        int[] meals = {R.id.breakfast_rela, R.id.lunch_rela, R.id.dinner_rela, R.id.snacks_rela};
        for (int i = 0; i < meals.length; i++) {
            click(diet.findViewById(meals[i]));
            Intent opened = nextStarted();
            assertEquals(AddFoodActivity.class.getName(), opened.getComponent().getClassName());
            // Meals map to types by their order: breakfast 1, lunch 2, dinner 3, snacks 4.
            assertEquals(i + 1, opened.getIntExtra("type", 0));
            pause();
        }
    }

    @Test
    public void addFoodTotalsCountsAndConfirmAddsToTodaysKcal() {
        DietRecordActivity diet = start(DietRecordActivity.class);
        AddFoodActivity breakfast = addFood(1);
        // Minus at zero leaves the total at 0.
        tap(breakfast, 0, R.id.mim_img);
        assertEquals("0", text(breakfast.getWindow().getDecorView(), R.id.foot_num_tv));
        tap(breakfast, 0, R.id.max_img);
        tap(breakfast, 0, R.id.max_img);
        tap(breakfast, 2, R.id.max_img);
        // Row 0 goes 0, 1, 2 and back to 1, and row 2 goes to 1, so the total is 116 × 1 + 72 × 1
        // = 188.
        tap(breakfast, 0, R.id.mim_img);
        RecyclerView foods = breakfast.findViewById(R.id.addfoot_ry);
        assertEquals("1", text(foods.findViewHolderForAdapterPosition(0).itemView, R.id.num_tv));
        assertEquals("116kcal/100克", text(foods.getChildAt(0), R.id.foot_content_tv));
        assertEquals("188", text(breakfast.getWindow().getDecorView(), R.id.foot_num_tv));
        // Confirming finishes the screen, adds 188 to today's kcal, which the open diet page then
        // shows, and saves the breakfast list with its counts.
        click(breakfast.findViewById(R.id.sure_tv));
        assertTrue(breakfast.isFinishing());
        assertEquals("188", text(diet.getWindow().getDecorView(), R.id.diet_record_tv));
        assertEquals(1, SharedPreferencesUtil.getBreakfast().getList().get(2).getNum());

        // Type 0 belongs to no meal. Its kcal, 223 for one unit of row 1, is still added to
        // today's total (188 + 223 = 411), yet no meal list is saved and breakfast keeps its
        // counts.
        AddFoodActivity noMeal = addFood(0);
        tap(noMeal, 1, R.id.max_img);
        click(noMeal.findViewById(R.id.sure_tv));
        assertEquals(188 + 223, SharedPreferencesUtil.getInstance().getDietNum());
        assertEquals("411", text(diet.getWindow().getDecorView(), R.id.diet_record_tv));
        assertNull(SharedPreferencesUtil.getLunch());
        assertNull(SharedPreferencesUtil.getDinner());
        assertNull(SharedPreferencesUtil.getSnacks());
        assertEquals(0, SharedPreferencesUtil.getBreakfast().getList().get(1).getNum());
    }

    @Test
    public void stepsAndKcalKeepTheirOwnCounts() {
        // Steps and kcal are stored under separate keys, so writing one leaves the other as it
        // was.
        SharedPreferencesUtil.getInstance().setStepCount(1234);
        AddFoodActivity lunch = addFood(2);
        tap(lunch, 2, R.id.max_img);
        click(lunch.findViewById(R.id.sure_tv));
        assertEquals(72, SharedPreferencesUtil.getInstance().getDietNum());
        assertEquals(1234, SharedPreferencesUtil.getInstance().getStepCount(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        SharedPreferencesUtil.getInstance().setStepCount(1235);
        assertEquals("72", text(start(DietRecordActivity.class).getWindow().getDecorView(), R.id.diet_record_tv));
    }

    @Test
    public void foodTableListsTheFoods() {
        RecyclerView foods = start(FootActivity.class).findViewById(R.id.foot_ry);
        // The food table lists eight foods, each row showing a name and a kcal label.
        assertEquals(8, foods.getAdapter().getItemCount());
        View first = foods.getChildAt(0);
        assertEquals("米饭", text(first, R.id.foot_name_tv));
        assertEquals("116kcal/100克", text(first, R.id.foot_content_tv));
    }
}
