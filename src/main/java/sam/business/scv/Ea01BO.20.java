package sam.business.scv;

import java.util.Date;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab13;
import cadastro.Ab17;
import cadastro.Ab171;
import cadastro.Ab18;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea04;

public class Ea01BO extends ProcessoMultitec {
	
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	
	/**
	 * Gera Lançamento Fiscal 
	 */
	public MultiKeyMap lancamentoFiscal(Long ab18id, Ea01 ea, Integer pessoaContabilizaId, Date tipoCalculo, Date dtFiscal) throws Exception, ValidacaoException {
		
		if (ea == null) throw new ValidacaoException("Não há documento para fazer lançamentos fiscais.");
		
		Ab18 ab18 = ab18Dao.get(ab18id, false);
		if (ab18 == null) throw new ValidacaoException("Parâmetro de Cálculo para Lançamento Fiscal inválido ou não informado.");

		Decimal db = ab01Dao.findOneDecimalByCcp("CAMPOTXICMS", "CAS");
		if (db == null) throw new ValidacaoException("Parâmetro CAMPOTXICMS - CAS não encontrado.");

		MultiKeyMap mapLancamentosFiscais = new MultiKeyMap("baseLctoFiscal, pfcd, cfop, txicms, data, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, obs, vlrgia, bcicmsst, txicmsst, icmsst, codantst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, apuripi, st, dipamb, valordipamb, uf, subitem1, valorsubitem1, subitem2, valorsubitem2, mapItens");
		Ea012 ea012 = ea.getDadosAdicionaisEa012();
		Long uf = null;
		if(ab18.getAb18uffiscal().equals(0)) {
			uf = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
		} else if(ab18.getAb18uffiscal().equals(1)) {
			uf = ea012.getAa601ByEa012emunicipio() != null ? ea012.getAa601ByEa012emunicipio().getAa60().getAa60id() : null;
		} else {
			uf = ea012.getAa601ByEa012smunicipio() != null ? ea012.getAa601ByEa012smunicipio().getAa60().getAa60id() : null;
		}
		if (uf == null) {
			uf = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
		}
		
		if (uf == null) throw new ValidacaoException("Não foi encontrada a UF Fiscal a partir da parametrização no PCD.");
		
		if (ea.getEa011s() != null && ea.getEa011s().size() > 0) {
			for (Ea011 item : ea.getEa011s()) {
				if (item.getEa011ti().equals(1)) continue;

				Ab17 pcfd = item.getAb17();
				if (pcfd == null) continue;
				
				Long ab17id = pcfd.getAb17id();
				
				if (pcfd.getAb171s() == null || pcfd.getAb171s().size() == 0) continue;
				
				Ab13 ab13 = item.getAb13();
				if (ab13 == null) throw new ValidacaoException("Não é possível gerar Lançamento Fiscal, pois há item sem CFOP.");
				
				Long cfopId = ab13.getAb13id();
				
				Decimal txicms = item.getValor(db.intValue()).round(2);
				if (txicms.compareTo(new Decimal(999.99)) > 0) throw new ValidacaoException("Há TX ICMS com valor maior que 999.99.");

				Ea04.BaseLctoFiscal lancamento = new Ea04().new BaseLctoFiscal(ab17id,cfopId, txicms);
				if (!mapLancamentosFiscais.containsKey(lancamento)) {
					mapLancamentosFiscais.put(lancamento,"baseLctoFiscal",lancamento);
					mapLancamentosFiscais.put(lancamento,"pfcd",ab17id);
					mapLancamentosFiscais.put(lancamento,"cfop",cfopId);
					mapLancamentosFiscais.put(lancamento,"txicms",txicms);
					mapLancamentosFiscais.put(lancamento,"data",pessoaContabilizaId.equals(0) ? tipoCalculo : dtFiscal);
					mapLancamentosFiscais.put(lancamento,"vlrcontabil",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"qt",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"valor",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"desconto",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"isentasicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"ipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"isentasipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"obs",null);
					mapLancamentosFiscais.put(lancamento,"vlrgia",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"txicmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"codantst",ab18.getAb18codantst());
					mapLancamentosFiscais.put(lancamento,"frete",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"seguro",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"piscofins",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"complem",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"servnaotrib",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasdesp",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"apuripi",ab18.getAb18apuripi());
					mapLancamentosFiscais.put(lancamento,"icmsstcomp",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicmsstrem",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icmsstrem",new Decimal(0));
					if(ab18.getAb18st().compareTo(2) <= 0) {
						mapLancamentosFiscais.put(lancamento,"st",ab18.getAb18st());
					} else {
						mapLancamentosFiscais.put(lancamento,"st",ab13.getAb13st());
					}
					mapLancamentosFiscais.put(lancamento,"uf",uf);
					mapLancamentosFiscais.put(lancamento,"dipamb", ab18.getAb19ByAb18dipamb() != null ? ab18.getAb19ByAb18dipamb().getAb19id() : null);
					mapLancamentosFiscais.put(lancamento,"valordipamb",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"subitem1", ab18.getAb11ByAb18subitem1() != null ? ab18.getAb11ByAb18subitem1().getAb11id() : null);
					mapLancamentosFiscais.put(lancamento,"valorsubitem1",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"subitem2", ab18.getAb11ByAb18subitem2() != null ? ab18.getAb11ByAb18subitem2().getAb11id() : null);
					mapLancamentosFiscais.put(lancamento,"valorsubitem2",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"mapItens",new MultiMap("seq, origem, txicms, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, vlrgia, bcicmsst, txicmsst, icmsst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, valordipamb"));
				}
				
				MultiMap mapItens = (MultiMap) mapLancamentosFiscais.getValueAt(lancamento,"mapItens");
				int idx = mapItens.size();
				mapItens.addRow();
				mapItens.setValueAt(item.getEa011seq(), idx, "seq");
				mapItens.setValueAt(0, idx, "origem");
				mapItens.setValueAt(txicms, idx, "txicms");
				mapItens.setValueAt(new Decimal(0), idx, "vlrcontabil");
				mapItens.setValueAt(new Decimal(0), idx, "qt");
				mapItens.setValueAt(new Decimal(0), idx, "valor");
				mapItens.setValueAt(new Decimal(0), idx, "desconto");
				mapItens.setValueAt(new Decimal(0), idx, "bcicms");
				mapItens.setValueAt(new Decimal(0), idx, "icms");
				mapItens.setValueAt(new Decimal(0), idx, "isentasicms");
				mapItens.setValueAt(new Decimal(0), idx, "outrasicms");
				mapItens.setValueAt(new Decimal(0), idx, "bcipi");
				mapItens.setValueAt(new Decimal(0), idx, "ipi");
				mapItens.setValueAt(new Decimal(0), idx, "isentasipi");
				mapItens.setValueAt(new Decimal(0), idx, "outrasipi");
				mapItens.setValueAt(new Decimal(0), idx, "vlrgia");
				mapItens.setValueAt(new Decimal(0), idx, "bcicmsst");
				mapItens.setValueAt(new Decimal(0), idx, "txicmsst");
				mapItens.setValueAt(new Decimal(0), idx, "icmsst");
				mapItens.setValueAt(new Decimal(0), idx, "frete");
				mapItens.setValueAt(new Decimal(0), idx, "seguro");
				mapItens.setValueAt(new Decimal(0), idx, "piscofins");
				mapItens.setValueAt(new Decimal(0), idx, "complem");
				mapItens.setValueAt(new Decimal(0), idx, "servnaotrib");
				mapItens.setValueAt(new Decimal(0), idx, "outrasdesp");
				mapItens.setValueAt(new Decimal(0), idx, "icmsstcomp");
				mapItens.setValueAt(new Decimal(0), idx, "bcicmsstrem");
				mapItens.setValueAt(new Decimal(0), idx, "icmsstrem");
				mapItens.setValueAt(new Decimal(0), idx, "valordipamb");
				
				for (Ab171 subItem : pcfd.getAb171s()) {
					
					Integer campo = subItem.getAb171campovlr();
					
					if (subItem.getAb171vlrcontabil().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"vlrcontabil",mapLancamentosFiscais.getValorDecimal(lancamento,"vlrcontabil").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"vlrcontabil").sum(item.getValor(campo).round(2)), idx, "vlrcontabil");
					}
					if (subItem.getAb171qt().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"qt",mapLancamentosFiscais.getValorDecimal(lancamento,"qt").sum(item.getValor(campo).round(6)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"qt").sum(item.getValor(campo).round(6)), idx, "qt");
					}
					if (subItem.getAb171valor().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valor",mapLancamentosFiscais.getValorDecimal(lancamento,"valor").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"valor").sum(item.getValor(campo).round(2)), idx, "valor");
					}
					if (subItem.getAb171desconto().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"desconto",mapLancamentosFiscais.getValorDecimal(lancamento,"desconto").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"desconto").sum(item.getValor(campo).round(2)), idx, "desconto");
					}
					if (subItem.getAb171bcicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicms",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicms").sum(item.getValor(campo).round(2)), idx, "bcicms");
					}
					if (subItem.getAb171icms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icms",mapLancamentosFiscais.getValorDecimal(lancamento,"icms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icms").sum(item.getValor(campo).round(2)), idx, "icms");
					}
					if (subItem.getAb171isentasicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"isentasicms",mapLancamentosFiscais.getValorDecimal(lancamento,"isentasicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"isentasicms").sum(item.getValor(campo).round(2)), idx, "isentasicms");
					}
					if (subItem.getAb171outrasicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasicms",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasicms").sum(item.getValor(campo).round(2)), idx, "outrasicms");
					}
					if (subItem.getAb171bcipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcipi",mapLancamentosFiscais.getValorDecimal(lancamento,"bcipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcipi").sum(item.getValor(campo).round(2)), idx, "bcipi");
					}
					if (subItem.getAb171ipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"ipi",mapLancamentosFiscais.getValorDecimal(lancamento,"ipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"ipi").sum(item.getValor(campo).round(2)), idx, "ipi");
					}
					if (subItem.getAb171isentasipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"isentasipi",mapLancamentosFiscais.getValorDecimal(lancamento,"isentasipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"isentasipi").sum(item.getValor(campo).round(2)), idx, "isentasipi");
					}
					if (subItem.getAb171outrasipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasipi",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasipi").sum(item.getValor(campo).round(2)), idx, "outrasipi");
					}
					if (subItem.getAb171vlrgia().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"vlrgia",mapLancamentosFiscais.getValorDecimal(lancamento,"vlrgia").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"vlrgia").sum(item.getValor(campo).round(2)), idx, "vlrgia");
					}
					if (subItem.getAb171bcicmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicmsst",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicmsst").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicmsst").sum(item.getValor(campo).round(2)), idx, "bcicmsst");
					}
					if (subItem.getAb171txicmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"txicmsst",new Decimal(0));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"txicmsst").sum(item.getValor(campo).round(2)), idx, "txicmsst");
					}
					if (subItem.getAb171icmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsst",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsst").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsst").sum(item.getValor(campo).round(2)), idx, "icmsst");
					}
					if (subItem.getAb171item991().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"frete",mapLancamentosFiscais.getValorDecimal(lancamento,"frete").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"frete").sum(item.getValor(campo).round(2)), idx, "frete");
					}
					if (subItem.getAb171item992().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"seguro",mapLancamentosFiscais.getValorDecimal(lancamento,"seguro").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"seguro").sum(item.getValor(campo).round(2)), idx, "seguro");
					}
					if (subItem.getAb171item993().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"piscofins",mapLancamentosFiscais.getValorDecimal(lancamento,"piscofins").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"piscofins").sum(item.getValor(campo).round(2)), idx, "piscofins");
					}
					if (subItem.getAb171item997().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"complem",mapLancamentosFiscais.getValorDecimal(lancamento,"complem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"complem").sum(item.getValor(campo).round(2)), idx, "complem");
					}
					if (subItem.getAb171item998().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"servnaotrib",mapLancamentosFiscais.getValorDecimal(lancamento,"servnaotrib").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"servnaotrib").sum(item.getValor(campo).round(2)), idx, "servnaotrib");
					}
					if (subItem.getAb171item999().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasdesp",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasdesp").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasdesp").sum(item.getValor(campo).round(2)), idx, "outrasdesp");
					}
					if (subItem.getAb171icmsstcomp().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsstcomp",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsstcomp").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsstcomp").sum(item.getValor(campo).round(2)), idx, "icmsstcomp");
					}
					if (subItem.getAb171bcicmsstrem().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicmsstrem",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicmsstrem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicmsstrem").sum(item.getValor(campo).round(2)), idx, "bcicmsstrem");
					}
					if (subItem.getAb171icmsstrem().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsstrem",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsstrem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsstrem").sum(item.getValor(campo).round(2)), idx, "icmsstrem");
					}
					if (subItem.getAb171dipamb().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valordipamb",mapLancamentosFiscais.getValorDecimal(lancamento,"valordipamb").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"valordipamb").sum(item.getValor(campo).round(2)), idx, "valordipamb");
					}
					if (subItem.getAb171subitem1().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valorsubitem1",mapLancamentosFiscais.getValorDecimal(lancamento,"valorsubitem1").sum(item.getValor(campo).round(2)));
					}
					if (subItem.getAb171subitem2().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valorsubitem2",mapLancamentosFiscais.getValorDecimal(lancamento,"valorsubitem2").sum(item.getValor(campo).round(2)));
					}
				}
				
				mapLancamentosFiscais.put(lancamento,"mapItens",mapItens);
			}
		}
		
		return lancamentoFiscalRetorno(ea,mapLancamentosFiscais, pessoaContabilizaId,tipoCalculo,dtFiscal);
	}
}
