/*
 * Profile content states: either no profile, or a loaded profile with an enabled flag.
 */
package pay.ui.cards

import pay.model.Profiles

class ProfileScreen {
   sealed interface ProfileContent {
      object EmptyProfile : ProfileContent
      class LoadedProfile(val profile: Profiles.Profile, val enabled: Boolean) : ProfileContent
   }
}
