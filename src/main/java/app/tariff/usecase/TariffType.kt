/*
 * Models tariff classification as one sealed hierarchy, so a when over TariffType can be
 * exhaustive without an else branch.
 */
package app.tariff.usecase

sealed interface TariffType {
    data object Unknown : TariffType

    sealed interface ContractType : TariffType {
        data object Fixed : ContractType
        data object NotSet : ContractType
    }

    sealed interface PaymentType : TariffType {
        data object Fixed : PaymentType
        data object NotSet : PaymentType
    }

    /**
     * The only group with a Dynamic case besides Fixed and NotSet.
     */
    sealed interface TariffMode : TariffType {
        data object Fixed : TariffMode
        data object Dynamic : TariffMode
        data object NotSet : TariffMode
    }
}
