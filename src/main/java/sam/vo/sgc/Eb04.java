/*
 * Entry entity whose comporEntidade copies a full set of values (company, accounts, document data
 * and control fields) into the base setters in one call. Its F4 list shows entry, date, both
 * accounts' code and name, value and history among others, joining the account table twice. Paging
 * walks the eb04lct number instead of the id.
 */
package sam.vo.sgc;

import java.util.Date;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab80;
import sam.vo.sgc.base.Eb04Base;

public class Eb04 extends Eb04Base {

	public Eb04(Long eb04id, boolean ativo) {
		super(eb04id, ativo);
	}

	public Eb04() {
		this(null, false);
	}

	/**
	 * Each argument goes straight to its setter with no checks, so null arguments leave the
	 * matching fields null; ctadeb and ctacred fill two separate Ab21 references.
	 */
	public void comporEntidade(Aa65 empresa, Integer lct, Date data, Ab21 ctadeb, Ab21 ctacred, Integer ctacc,
			Decimal valor, String historico, Integer ci, Integer concdeb, Integer conccred, Ab80 ab80,
			String docnome, Integer docnum, String docser, Date docdata, String docemit, String docobs, Integer lctenc,
			String lote, String du, Integer nv) {
		setAa65(empresa);
		setEb04data(data);
		setEb04lct(lct);
		setAb21ByEb04ctacred(ctacred);
		setAb21ByEb04ctadeb(ctadeb);
		setEb04ctacc(ctacc);
		setEb04valor(valor);
		setEb04historico(historico);
		setEb04ci(ci);
		setEb04concdeb(concdeb);
		setEb04conccred(conccred);
		setAb80(ab80);
		setEb04docnome(docnome);
		setEb04docnum(docnum);
		setEb04docser(docser);
		setEb04docdata(docdata);
		setEb04docemit(docemit);
		setEb04docobs(docobs);
		setEb04lctenc(lctenc);
		setEb04lote(lote);
		setEb04du(du);
		setEb04nv(nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "eb04lct;Lançamento;C", "eb04data;Data;N", "deb.ab21codigo;Débito;N",
				"deb.ab21nome;Nome Débito;N", "cred.ab21codigo;Crédito;N", "cred.ab21nome;Nome Crédito;N",
				"eb04valor;Valor;N", "eb04historico;Histórico;N", "eb04lote;Lote;N", "eb04lctenc;Lçto Encerramento;N",
				"eb04du;Última Manutenção;N", "eb04nv;Nível;N" };
	}

	@Override
	public String getJoinF4() {
		// The deb and cred aliases are the prefixes used in getCamposF4; as inner joins, a row
		// lacking either account does not match.
		return "INNER JOIN Ab21 deb ON deb.ab21id = eb04ctadeb " + "INNER JOIN Ab21 cred ON cred.ab21id = eb04ctacred";
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("eb04lct < :atrib1", "atrib1", getEb04lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("eb04lct > :atrib1", "atrib1", getEb04lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "eb04lct" };
	}

}
