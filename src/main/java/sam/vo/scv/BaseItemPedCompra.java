/*
 * Bundles a Long ab50id, the umc string, the dataEntrega Date and the Decimal unitUMC into one
 * mutable value. It can be built empty and filled through setters, or built whole through the
 * four-argument constructor. Equality and hash code both cover all four fields, compared one at a
 * time, and two nulls in the same field count as equal.
 */
package sam.vo.scv;

import java.util.Date;

import sam.types.Decimal;

public class BaseItemPedCompra {

	private Long ab50id;
	private String umc;
	private Date dataEntrega;
	private Decimal unitUMC;
	
	/**
	 * Every field starts null. Such an instance hashes to 31^4 = 923521 and equals any other
	 * instance that has not been filled.
	 */
	public BaseItemPedCompra() {
		super();
	}
	
	public BaseItemPedCompra(Long ab50id, String umc, Date dataEntrega,
			Decimal unitUMC) {
		super();
		this.ab50id = ab50id;
		this.umc = umc;
		this.dataEntrega = dataEntrega;
		this.unitUMC = unitUMC;
	}

	public Long getAb50id() {
		return ab50id;
	}

	public void setAb50id(Long ab50id) {
		this.ab50id = ab50id;
	}

	public String getUmc() {
		return umc;
	}

	public void setUmc(String umc) {
		this.umc = umc;
	}

	public Date getDataEntrega() {
		return dataEntrega;
	}

	public void setDataEntrega(Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public Decimal getUnitUMC() {
		return unitUMC;
	}

	public void setUnitUMC(Decimal unitUMC) {
		this.unitUMC = unitUMC;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are mixed in the order ab50id, dataEntrega, umc, unitUMC, not in declaration
		// order. Reordering these lines changes the hash values but not equality.
		result = prime * result + ((ab50id == null) ? 0 : ab50id.hashCode());
		result = prime * result
				+ ((dataEntrega == null) ? 0 : dataEntrega.hashCode());
		result = prime * result + ((umc == null) ? 0 : umc.hashCode());
		result = prime * result + ((unitUMC == null) ? 0 : unitUMC.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseItemPedCompra other = (BaseItemPedCompra) obj;
		if (ab50id == null) {
			if (other.ab50id != null)
				return false;
		} else if (!ab50id.equals(other.ab50id))
			return false;
		// dataEntrega is compared with Date.equals, which matches on the exact millisecond value,
		// so two dates on the same day but at different times are unequal.
		if (dataEntrega == null) {
			if (other.dataEntrega != null)
				return false;
		} else if (!dataEntrega.equals(other.dataEntrega))
			return false;
		if (umc == null) {
			if (other.umc != null)
				return false;
		} else if (!umc.equals(other.umc))
			return false;
		if (unitUMC == null) {
			if (other.unitUMC != null)
				return false;
		} else if (!unitUMC.equals(other.unitUMC))
			return false;
		return true;
	}

	
}
