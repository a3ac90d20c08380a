/*
 * DocVarConsist is a FormulaVar holder that keeps a tarefa string, an int lostfocusentidade and
 * four Decimal totals. Every one of these fields is readable and settable. The two constructors
 * differ in what the totals start as.
 */
package sam.vo.srf;

import sam.business.kernel.FormulaVar;
import sam.types.Decimal;

public class DocVarConsist implements FormulaVar {

	private String tarefa;
	/**
	 * Being a primitive int, lostfocusentidade can never be null and defaults to whatever the
	 * caller passes.
	 */
	private int lostfocusentidade;
	private Decimal percDescontoTotal;
	private Decimal valorDescontoTotal;
	private Decimal percAcrescimoTotal;
	private Decimal valorAcrescimoTotal;

	/**
	 * This constructor starts all four Decimal totals at new Decimal(0), so an object built this
	 * way returns zero rather than null from those getters until a setter changes them.
	 */
	public DocVarConsist(String tarefa, int lostfocusentidade) {
		this.tarefa = tarefa;
		this.lostfocusentidade = lostfocusentidade;
		this.percDescontoTotal = new Decimal(0);
		this.valorDescontoTotal = new Decimal(0);
		this.percAcrescimoTotal = new Decimal(0);
		this.valorAcrescimoTotal = new Decimal(0);
	}

	/**
	 * Unlike the two-argument constructor, this one stores the four totals exactly as passed. A
	 * null argument is kept as null and is not replaced by zero.
	 */
	public DocVarConsist(String tarefa, int lostfocusentidade, Decimal percDesctotal, Decimal vlrDesctotal, Decimal percAcrestotal,
		Decimal vlrAcrestotal) {

		this.tarefa = tarefa;
		this.lostfocusentidade = lostfocusentidade;
		this.percDescontoTotal = percDesctotal;
		this.valorDescontoTotal = vlrDesctotal;
		this.percAcrescimoTotal = percAcrestotal;
		this.valorAcrescimoTotal = vlrAcrestotal;
	}

	/**
	 * Empty because the constructors already give every field its starting value.
	 */
	@Override
	public void init() {
	}

	public String getTarefa() {
		return tarefa;
	}

	public void setTarefa(String tarefa) {
		this.tarefa = tarefa;
	}

	public int getLostfocusentidade() {
		return lostfocusentidade;
	}

	public void setLostfocusentidade(int lostfocusentidade) {
		this.lostfocusentidade = lostfocusentidade;
	}

	public Decimal getPercDescontoTotal() {
		return percDescontoTotal;
	}

	public void setPercDescontoTotal(Decimal percDesctotal) {
		this.percDescontoTotal = percDesctotal;
	}

	public Decimal getValorDescontoTotal() {
		return valorDescontoTotal;
	}

	public void setValorDescontoTotal(Decimal vlrDesctotal) {
		this.valorDescontoTotal = vlrDesctotal;
	}

	public Decimal getPercAcrescimoTotal() {
		return percAcrescimoTotal;
	}

	public void setPercAcrescimoTotal(Decimal percAcrestotal) {
		this.percAcrescimoTotal = percAcrestotal;
	}

	public Decimal getValorAcrescimoTotal() {
		return valorAcrescimoTotal;
	}

	public void setValorAcrescimoTotal(Decimal vlrAcrestotal) {
		this.valorAcrescimoTotal = vlrAcrestotal;
	}
}
