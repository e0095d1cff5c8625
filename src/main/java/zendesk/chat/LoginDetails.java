/*
 * Offers a static factory that builds visitor login details by passing all seven values, in the
 * same order, to PayloadVisitorLogin; only ref is annotated as nullable.
 */
package zendesk.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class LoginDetails
{
    @NonNull
    static LoginDetails forVisitor(
            @NonNull String accountKey,
            @NonNull String machineId,
            @NonNull String userAgent,
            @NonNull String sourceVersion,
            @Nullable String ref,
            @NonNull String title,
            @NonNull String url)
    {
        return new PayloadVisitorLogin(accountKey, machineId, userAgent, sourceVersion, ref, title, url);
    }
}
