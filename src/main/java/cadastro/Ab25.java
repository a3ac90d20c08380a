/*
 * Supplies query settings for Ab25 records and adds comporEntidade, which fills every settable
 * field of a record in one call. Lookup, paging and sort settings all centre on ab25codigo, with
 * no joins. A caller can build an empty record with the no-argument constructor, then populate it
 * through comporEntidade before it is saved or compared.
 */
package cadastro;

import java.util.Date;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import sam.vo.cgs.base.Ab25Base;

public class Ab25 extends Ab25Base {

	public Ab25(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab25() {
		super(null, false);
	}

	/**
	 * Assigns each argument to its field through the matching setter, one call per parameter, with
	 * no validation, so null arguments are passed to the setters unchanged. Several neighbouring
	 * parameters share a type: runs of Integer and Date, two Ab15 and two Ab80. A caller that
	 * swaps two of them still compiles and stores values in the wrong fields.
	 */
	public void comporEntidade(Aa65 gc, //
		String ab25codigo, String ab25nome, String ab25descr, String ab25funcao, Integer ab25chapa, //
		Ab20 ab20, Date ab25aquis, Date ab25dtgarantia, Integer ab25vidautil, Integer ab25construcao,//
		Ab15 ab15tipodoc, Integer ab25numdoc, Ab80 ab80entidade, Integer ab25seqitem, //
		Date ab25baixa, String ab25motivo, Ab15 ab15tipodocb, Integer ab25numdocb, Integer ab25clasbaixa, Integer ab25bxagrup, //
		Ab80 ab80entidadeb, Integer ab25seqitemb, Ab10 ab10, Integer ab25smr, Decimal ab25custo, String ab25arquivo, String ab25imagem,//
		Integer ab25coordx, Integer ab25coordy, Integer ab25largura, Integer ab25altura, String ab25obs, String ab25du, Integer ab25nv) {

		setAa65(gc);
		setAb25codigo(ab25codigo);
		setAb25nome(ab25nome);
		setAb25descr(ab25descr);
		setAb25funcao(ab25funcao);
		setAb25chapa(ab25chapa);
		setAb20(ab20);
		setAb25aquis(ab25aquis);
		setAb25dtgarantia(ab25dtgarantia);
		setAb25vidautil(ab25vidautil);
		setAb25construcao(ab25construcao);
		// Each Ab15 and Ab80 argument has its own setter (ByAb25tipodoc versus ByAb25tipodocb,
		// ByAb25entidade versus ByAb25entidadeb), so the b-suffixed arguments fill a separate set
		// of fields.
		setAb15ByAb25tipodoc(ab15tipodoc);
		setAb25numdoc(ab25numdoc);
		setAb80ByAb25entidade(ab80entidade);
		setAb25seqitem(ab25seqitem);
		setAb25baixa(ab25baixa);
		setAb25motivo(ab25motivo);
		setAb15ByAb25tipodocb(ab15tipodocb);
		setAb25numdocb(ab25numdocb);
		setAb25clasbaixa(ab25clasbaixa);
		setAb25bxagrup(ab25bxagrup);
		setAb80ByAb25entidadeb(ab80entidadeb);
		setAb25seqitemb(ab25seqitemb);
		setAb10(ab10);
		setAb25smr(ab25smr);
		setAb25custo(ab25custo);
		setAb25arquivo(ab25arquivo);
		setAb25imagem(ab25imagem);
		setAb25coordx(ab25coordx);
		setAb25coordy(ab25coordy);
		setAb25largura(ab25largura);
		setAb25altura(ab25altura);
		setAb25obs(ab25obs);
		setAb25du(ab25du);
		setAb25nv(ab25nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab25";
	}

	@Override
	public String[] getCamposF4() {
		// Four entries in column;label;flag form, with ab25codigo alone flagged C; it is also the
		// paging and sort column.
		return new String[] { "ab25codigo;Código;C", "ab25nome;Nome;N", "ab25descr;Descrição;N", "ab25chapa;Chapa;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab25codigo < :atrib1", "atrib1", getAb25codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab25codigo > :atrib1", "atrib1", getAb25codigo());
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
		return new String[] { "ab25codigo" };
	}
}
