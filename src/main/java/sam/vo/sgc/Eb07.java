/*
 * Header entity that groups Eb071 lines under a lote and date. comporEntidade sets its company,
 * lote, date, value, counters, creation data, Aa30 parameters and control fields in one call. F4
 * shows lote, date and value, and paging and order follow eb07data.
 */
package sam.vo.sgc;

import java.util.Date;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.sgc.base.Eb07Base;

public class Eb07 extends Eb07Base {

	public Eb07(Long eb07id, boolean ativo) {
		super(eb07id, ativo);
	}

	public Eb07() {
		this(null, false);
	}

	/**
	 * Values are stored as given, with no checks; the Eb071 children attach themselves from their
	 * own comporEntidade, not here.
	 */
	public void comporEntidade(Aa65 empresa, String lote, Date data, Decimal valor, Integer dtlct, Integer lctenc,
			Date criadata, String criaorigem, Aa30 parametros, String du, Integer nv) {
		setAa65(empresa);
		setEb07lote(lote);
		setEb07data(data);
		setEb07valor(valor);
		setEb07dtlct(dtlct);
		setEb07lctenc(lctenc);
		setEb07criadata(criadata);
		setEb07criaorigem(criaorigem);
		setAa30(parametros);
		setEb07du(du);
		setEb07nv(nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "eb07lote;Lote;C", "eb07data;Data;N", "eb07valor;Valor;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Reads the eb07data field directly, and headers sharing the current date are skipped by
		// the strict comparison.
		return ParametrosWhere.createWhere("eb07data < :atrib1", "atrib1", eb07data);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("eb07data > :atrib1", "atrib1", eb07data);
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "eb07data" };
	}

}
