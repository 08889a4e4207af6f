// Stand-in for Vault's EconomyResponse: the amount a transaction moved, and whether it went through.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public final double amount;
	private final boolean success;

	public EconomyResponse(double amount, boolean success) {
		this.amount = amount;
		this.success = success;
	}

	public boolean transactionSuccess() {
		return success;
	}
}
