/*
 * Compares the installed app version name against a dotted version in the expression, one numeric
 * segment at a time.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import android.content.pm.PackageInfo;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.PlayerPrerequisiteEvaluator;

public class AppVersionPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    private final String[] appVersion;

    public AppVersionPrerequisiteEvaluator(PackageInfo packageInfo) {

        // The version is stored as segments. A version name with non-numeric parts, such as a
        // suffix, makes Integer.valueOf throw NumberFormatException inside satisfied.
        appVersion = packageInfo.versionName.split("\\.");
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object argument = expression.getArgument();
        if(argument == null || !(argument instanceof String))
            return false;

        String[] argumentVersion = ((String) argument).split("\\.");

        // Missing segments count as 0, so 1.2 and 1.2.0 compare equal. For app 1.4.2 against
        // argument 1.5, segment 0 ties and segment 1 gives v1=4 and v2=5, and evaluateOrder
        // decides the result.
        int length = Math.max(appVersion.length, argumentVersion.length);

        for(int i = 0; i < length; i++){

            int v1 = i < appVersion.length       ? Integer.valueOf(appVersion[i])       : 0;
            int v2 = i < argumentVersion.length  ? Integer.valueOf(argumentVersion[i])  : 0;

            if(v1 != v2) {
                return PlayerPrerequisiteEvaluator.evaluateOrder(PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()), v1, v2);
            }
        }

        // Every segment is equal, so the check passes whatever the operator is.
        return true;
    }
}
