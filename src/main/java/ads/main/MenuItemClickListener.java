/*
 * Click listener for MenuActivity's buttons; the action fixed at construction picks which screen a
 * tap opens, and both branches start it from the stored activity.
 */
package ads.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.Checks;

import com.drabeza.discodisco.MainActivity;
import com.drabeza.discodisco.MenuActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int action;
    public final MenuActivity activity;

    public MenuItemClickListener(MenuActivity menuActivity, int action) {
        this.action = action;
        this.activity = menuActivity;
    }

    // Action 0 opens the main screen, any other the about page.
    @Override
    public final void onClick(View view) {
        MenuActivity this_ = activity;
        switch (action) {
            case 0:
                int openCode = MenuActivity.stateCode;
                Checks.checkNotNullParameter(this_, "this$0");
                // An explicit intent naming a class in this app, so it does not depend on the
                // system choosing a handler.
                this_.startActivity(new Intent(this_, MainActivity.class));
                return;
            default:
                int aboutCode = MenuActivity.stateCode;
                Checks.checkNotNullParameter(this_, "this$0");
                // ACTION_VIEW with an https URI lets the system pick an app that can show web
                // pages; if no app can, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app.example/about.html"));
                this_.startActivity(intent);
                return;
        }
    }
}
