package app.translate;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

// 간단한 Runnable 구현 - 다이얼로그 표시, 키보드 표시, 전달된 함수 실행
public final class UiTaskRunnable implements Runnable {
    public UiTaskRunnable(Object task, int actionCode) {
        this.actionCode = actionCode;
        this.target = task;
    }

    @Override
    public final void run() {
        // Code 0 needs an AlertDialog.Builder, 1 a View, anything else a Function0; a wrong
        // pairing throws ClassCastException.
        switch (actionCode) {
            case 0: {
                // AlertDialog 표시 처리
                ((AlertDialog.Builder) target).create().show();
                break;
            }
            case 1: {
                // 소프트 키보드 표시 처리
                View view = (View) target;
                // The class-based getSystemService needs API 23 or later; SHOW_IMPLICIT requests
                // the keyboard without forcing it.
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(InputMethodManager.class);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default: {
                // 전달된 함수 실행 처리
                ((Function0) target).invoke();
                break;
            }
        }
    }

    // 작업 유형 구분
    public final int actionCode;

    // 작업 대상 객체
    public final Object target;
}
