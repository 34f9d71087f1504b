/*
 * Schedules and shows daily reminder notifications. add sets up to fourteen wake-up alarms, seven
 * at 16:00 and seven at 20:00. Each alarm carries a randomly drawn text index, which is also saved
 * in shared preferences under its request code minus one. When an alarm fires, onReceive turns
 * that index into a title and content string and posts a notification that opens MainActivity.
 * cancelAll clears posted notifications and rebuilds the same broadcast intents for request codes
 * 0 through 14 to cancel the alarms, removing the saved indexes as it goes.
 */
package com.Talronia.BallSort;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class MyReceiver extends BroadcastReceiver
{
    /**
     * Shared by all static scheduling calls, and draws the text index for each alarm.
     */
    static Random mRandom = new Random();

    /**
     * Title resource ids indexed by the flag extra: 0-4 belong to the 16:00 slot and 5-9 to the
     * 20:00 slot. mContents uses the same order, so each index pairs a title with its content.
     */
    int[] mTitles =
            {
                    R.string.notification_16_title_1,
                    R.string.notification_16_title_2,
                    R.string.notification_16_title_3,
                    R.string.notification_16_title_4,
                    R.string.notification_16_title_5,
                    R.string.notification_20_title_1,
                    R.string.notification_20_title_2,
                    R.string.notification_20_title_3,
                    R.string.notification_20_title_4,
                    R.string.notification_20_title_5,
            };

    int[] mContents =
            {
                    R.string.notification_16_content_1,
                    R.string.notification_16_content_2,
                    R.string.notification_16_content_3,
                    R.string.notification_16_content_4,
                    R.string.notification_16_content_5,
                    R.string.notification_20_content_1,
                    R.string.notification_20_content_2,
                    R.string.notification_20_content_3,
                    R.string.notification_20_content_4,
                    R.string.notification_20_content_5,
            };

    /**
     * Passed to createNotificationChannel on API 26+, where creating a channel whose id already
     * exists does not add a second channel.
     */
    String channelID = "BallSort" + "_channel_" + "01";
    String channelName = "BallSort" + "ChannelName";
    /**
     * BgColorStr tints the small icon on API 21-25, and FillColorStr does so on API 26+.
     */
    String BgColorStr = "#0261ef";
    String FillColorStr = "#0261ef";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Switching the default locale here makes getString below resolve texts in English or
        // under the "in" code. Because Locale.setDefault is changed, later receives in the same
        // process no longer match these checks.
        if (Locale.getDefault().getLanguage().equals("zh"))
        {
            setLocale(context, "en");
        }
        if (Locale.getDefault().getLanguage().equals("id"))
        {
            setLocale(context, "in");
        }

        // 获取NotificationManager实例
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent
        // to MainActivity, and FLAG_IMMUTABLE is added only from API 23, where it exists.
        Intent intent2 = new Intent(context, MainActivity.class);
        PendingIntent pi;
        if(android.os.Build.VERSION.SDK_INT >= 23)
            pi = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pi = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        if (android.os.Build.VERSION.SDK_INT >= 26)
        {
            notifyManager.createNotificationChannel(new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH));
            Notification.Builder builder = new Notification.Builder(context, channelID);
            // The flag extra defaults to 0 and indexes both arrays, so a value outside 0-9 throws
            // ArrayIndexOutOfBoundsException before anything is posted.
            int flag = intent.getIntExtra("flag", 0);

            String title = context.getResources().getString(mTitles[flag]);
            String text = context.getResources().getString(mContents[flag]);
            if(text == null)
            {
                return;
            }
            builder.setSmallIcon(R.mipmap.app_icon_mipmap)// 设置小图标
                    .setLargeIcon(getBitmapFromDrawable(context.getResources().getDrawable(R.mipmap.app_icon)))
                    .setContentIntent(pi)
                    .setContentTitle(title)// 设置通知标题
                    .setContentText(text)// 设置通知内容
                    .setColor(Color.parseColor(FillColorStr));// 设置通知小ICON背景色
            // Using the flag as the notification id means a later alarm with the same text index
            // replaces the earlier notification instead of adding another.
            notifyManager.notify(flag, builder.build());// 发送通知
        }
        else
        {
            // 创建NotificationCompat.Builder对象
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            int flag = intent.getIntExtra("flag", 0);
            String title = context.getResources().getString(mTitles[flag]);
            String text = context.getResources().getString(mContents[flag]);
            // Below API 21 the large icon and the color are left unset.
            if (android.os.Build.VERSION.SDK_INT >= 21)
            {
                builder.setSmallIcon(R.mipmap.app_icon_mipmap)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                        .setContentIntent(pi)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setColor(Color.parseColor(BgColorStr));// 设置通知小ICON背景色
                notifyManager.notify(flag, builder.build());// 发送通知
            }
            else
            {
                builder.setSmallIcon(R.mipmap.app_icon_mipmap)
                        .setContentIntent(pi)
                        .setContentTitle(title)
                        .setContentText(text);
                notifyManager.notify(flag, builder.build());// 发送通知
            }
        }
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap, because the API 26
     * path gets the icon as a Drawable instead of decoding it with BitmapFactory.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void add(Context context)
    {
        // Each pass i schedules two alarms i days ahead with request codes i*2+1 and i*2+2, so
        // seven passes use codes 1-14. i grows only after both calls succeed, and any exception
        // ends the loop while the alarms already set stay scheduled.
        for(int i = 0; i < 7; )
        {
            try
            {
                // From 16:00 to 19:59 the 20:00 slot takes the odd code, and at other hours the
                // 16:00 slot does. The swap changes only which code each slot uses; for example,
                // at 10:00 pass i=2 gives code 5 to 16:00 and code 6 to 20:00.
                if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 16 && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= 19)
                {
                    AddDaily(context, i * 2 + 1,20, i);
                    AddDaily(context, i * 2 + 2,16, i);
                }
                else
                {
                    AddDaily(context, i * 2 + 1,16, i);
                    AddDaily(context, i * 2 + 2,20, i);
                }
                i++;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Sets the calendar to targetHour:00:00.000 today and moves it targetDay days forward, plus
     * one more day if that hour has already started. For example, at 17:30 with targetDay 0,
     * targetHour 16 lands tomorrow at 16:00, while targetHour 20 stays today at 20:00.
     */
    private static void AddDaily(Context context, int requestCode, int targetHour, int targetDay)
    {
        Calendar calendar = Calendar.getInstance();

        //如果已经过了指定时间 跳入下一天
        if(calendar.get(Calendar.HOUR_OF_DAY) >= targetHour)
        {
            targetDay += 1;
        }

        calendar.set(Calendar.HOUR_OF_DAY,targetHour);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        calendar.add(Calendar.DAY_OF_MONTH, targetDay);
        // The draw is 0-4; adding 5 for the 20:00 slot gives 5-9.
        int ChooseFlag = mRandom.nextInt(5) + (targetHour != 16 ? 5 : 0); // 选中标识，16点推送在前5个文本中选一个 20点在后5个中选一个
        AddNotificationText( context, requestCode,ChooseFlag, calendar.getTime().getTime());
    }

    /**
     * Saves the flag under the key request-1 and schedules an RTC_WAKEUP broadcast to this
     * receiver with that request code. The action and component match makePendingIntent, so
     * cancelAll can find the alarm, and FLAG_UPDATE_CURRENT replaces the extras of an existing
     * PendingIntent with the same code.
     */
    private static void AddNotificationText(Context context, int request, int flag, long time)
    {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyReceiver.class).setAction(MainActivity.class.getName());
        intent.putExtra("flag", flag);

        SharedPreferences.Editor editor = getReceiverPreferences(context).edit();
        editor.putInt(request - 1 + "", flag).apply();
        alarm.set(AlarmManager.RTC_WAKEUP, time, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.getBroadcast(context, request - 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getBroadcast(context, request - 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * 获得当前刚开始的 calendar
     */
    private static Calendar getDayZeroCalendar()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static void cancelAll(Context context)
    {
        try
        {
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notifyManager.cancelAll();
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Codes 0-14 cover the 0-13 stored by AddNotificationText. An exception stops the loop
            // and is only printed.
            for (int i = 0; i < 15; i++)
            {
                if(android.os.Build.VERSION.SDK_INT >= 23)
                    alarm.cancel(makePendingIntent(context, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
                else
                    alarm.cancel(makePendingIntent(context, i, PendingIntent.FLAG_CANCEL_CURRENT));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the intent used when scheduling and fills the flag from the preference keyed by
     * requestCode. It then deletes that entry, so each call consumes the saved value, and a
     * missing entry gives flag 0.
     */
    public static PendingIntent makePendingIntent(Context context, int requestCode, int flag)
    {
        Intent intent = new Intent(context, MyReceiver.class).setAction(MainActivity.class.getName());
        SharedPreferences pref = getReceiverPreferences(context);
        int extra = 0;
        if (pref.contains(requestCode + ""))
        {
            extra = pref.getInt(requestCode + "", 0);
            pref.edit().remove(requestCode + "").apply();
        }
        intent.putExtra("flag", extra);
        return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                flag);
    }

    private static SharedPreferences receiverPreferences;
    /**
     * Caches the preferences in a static field on first use, so the file name comes from the
     * package of the first context passed in.
     */
    private static SharedPreferences getReceiverPreferences(Context context)
    {
        if(receiverPreferences == null)
        {
            receiverPreferences = context.getSharedPreferences(context.getPackageName() + ".v3.playerprefs", Context.MODE_PRIVATE);
        }
        return receiverPreferences;
    }

    /**
     * Replaces the process default locale and the resources' configuration so string lookups
     * through this context use the given language. API 17+ calls setLocale, while older versions
     * set the locale field directly.
     */
    private void setLocale(Context context, String language)
    {
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            conf.setLocale(myLocale);
        }
        else
        {
            conf.locale = myLocale;
        }
        res.updateConfiguration(conf, dm);
    }
}
