/*
 * DocVarManip is a read-only FormulaVar holder: all six fields are final, set once by the
 * constructor, and have getters but no setters.
 */
package sam.vo.srf;

import sam.business.kernel.FormulaVar;

public class DocVarManip implements FormulaVar {

	private final String tarefa;
	private final Integer processo;
	private final Integer executou;
	private final String operacao;
	private final Integer botaomanual;
	private final Long ea01idPedFat;

	/**
	 * Arguments are stored without checks, so nulls are kept. Since String, Integer and Long are
	 * immutable, the object cannot change after it is built.
	 */
	public DocVarManip(String tarefa, Integer processo, Integer executou, String operacao, Integer botaomanual, Long ea01idPedFat) {
		this.tarefa = tarefa;
		this.processo = processo;
		this.executou = executou;
		this.operacao = operacao;
		this.botaomanual = botaomanual;
		this.ea01idPedFat = ea01idPedFat;
	}

	@Override
	public void init() {
	}

	public String getTarefa() {
		return tarefa;
	}

	public Integer getProcesso() {
		return processo;
	}

	public Integer getExecutou() {
		return executou;
	}

	public String getOperacao() {
		return operacao;
	}

	public Integer getBotaomanual() {
		return botaomanual;
	}

	public Long getEa01idPedFat() {
		return ea01idPedFat;
	}
}
