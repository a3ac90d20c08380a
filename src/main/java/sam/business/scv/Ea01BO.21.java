package sam.business.scv;
import java.util.Comparator;
import java.util.Date;
import java.util.TreeSet;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab13;
import cadastro.Ab17;
import cadastro.Ab171;
import cadastro.Ab18;
import cadastro.Ab19;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea04;

public class Ea01BO extends ProcessoMultitec {
  
	public MultiKeyMap lancamentoFiscalRetorno(Ea01 pDocumento, MultiKeyMap lancamentos, Integer pFormaDipiStRetorno, Date dipiMesAtrasada, Date dipiMesCorrente) throws Exception, ValidacaoException {
    	if (pDocumento.getEa014s() != null && pDocumento.getEa014s().size() > 0) {
    		
			//TreeSet que ordena os itens pelo seq, independente da ordem original, com base no comparator abaixo.
    		TreeSet<Ea014> ea014sOrdenados = new TreeSet<Ea014>(new Comparator<Ea014>() {
				
				@Override
				public int compare(Ea014 o1, Ea014 o2) {
					return o1.getEa014seq().compareTo(o2.getEa014seq());
				}
			});
    		ea014sOrdenados.addAll(pDocumento.getEa014s());
    		
    		Ab18 ab18 = pDocumento.getAb18();
    		Long ufFiscalID = null;
			Ea012 ea012 = pDocumento.getDadosAdicionaisEa012();
			if(ab18.getAb18uffiscal().equals(0)) {
				ufFiscalID = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
			} else if(ab18.getAb18uffiscal().equals(1)) {
				ufFiscalID = ea012.getAa601ByEa012emunicipio() != null ? ea012.getAa601ByEa012emunicipio().getAa60().getAa60id() : null;
			} else {
				ufFiscalID = ea012.getAa601ByEa012smunicipio() != null ? ea012.getAa601ByEa012smunicipio().getAa60().getAa60id() : null;
			}
			if(ufFiscalID == null) {
				ufFiscalID = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
			}
			if(ufFiscalID == null) {
				throw new ValidacaoException("Não foi encontrada a UF Fiscal a partir da parametrização no PCD.");
			}
    		for (Ea014 ea014 : ea014sOrdenados) {
    			//criar a base
    			Decimal total = ea014.getEa014total().round(2);
    			Ab17 ab17 = ea014.getAb17();
				if (ab17 != null && ab17.getAb171s() != null && ab17.getAb171s().size() != 0) {
    				//criar valor do CFOP
    				Ab13 ab13 = ea014.getAb13();
    				if (ab13 == null) {
    					throw new ValidacaoException("Para gerar lançamento fiscal é necessário informar o\nCFOP para retorno de industrialização.");
    				}
    				Decimal txIcms = new Decimal(0);
    				Ea04 ea04 = new Ea04();
    				Ea04.BaseLctoFiscal lanctoMapKey = ea04.new BaseLctoFiscal(ab17.getAb17id(),ab13.getAb13id(),txIcms);
    				
					if (!lancamentos.containsKey(lanctoMapKey)) {
						
						Ab19 ab19 = ea014.getAb19ByEa014dipamb();
						
						lancamentos.put(lanctoMapKey, "baseLctoFiscal", lanctoMapKey);
						
						lancamentos.put(lanctoMapKey, "pfcd", ab17.getAb17id());
						lancamentos.put(lanctoMapKey, "cfop", ab13.getAb13id());
						lancamentos.put(lanctoMapKey, "txicms", txIcms);
						lancamentos.put(lanctoMapKey, "data", pFormaDipiStRetorno.equals(0) ? dipiMesAtrasada : dipiMesCorrente );	  
						
						lancamentos.put(lanctoMapKey, "vlrcontabil", new Decimal(0));
						lancamentos.put(lanctoMapKey, "qt", new Decimal(0));
						lancamentos.put(lanctoMapKey, "valor", new Decimal(0));
						lancamentos.put(lanctoMapKey, "desconto", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "isentasicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "ipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "isentasipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "obs", null);
						lancamentos.put(lanctoMapKey, "vlrgia", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "txicmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "codantst", 0);
						lancamentos.put(lanctoMapKey, "frete", new Decimal(0));
						lancamentos.put(lanctoMapKey, "seguro", new Decimal(0));
						lancamentos.put(lanctoMapKey, "piscofins", new Decimal(0));
						lancamentos.put(lanctoMapKey, "complem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "servnaotrib", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasdesp", new Decimal(0));
						lancamentos.put(lanctoMapKey, "apuripi", 0);
						lancamentos.put(lanctoMapKey, "icmsstcomp", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicmsstrem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icmsstrem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "st", 0);
						lancamentos.put(lanctoMapKey, "uf", ufFiscalID);
						lancamentos.put(lanctoMapKey, "dipamb", ab19 != null ? ab19.getAb19id() : null );
						lancamentos.put(lanctoMapKey, "valordipamb", new Decimal(0));
						lancamentos.put(lanctoMapKey, "subitem1", null);
						lancamentos.put(lanctoMapKey, "valorsubitem1", new Decimal(0));
						lancamentos.put(lanctoMapKey, "subitem2", null);
						lancamentos.put(lanctoMapKey, "valorsubitem2", new Decimal(0));
						
						lancamentos.put(lanctoMapKey, "mapItens", new MultiMap("seq, origem, txicms, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, vlrgia, bcicmsst, txicmsst, icmsst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, valordipamb"));
						
					}
						
					MultiMap mapItensTmp = (MultiMap)lancamentos.getValueAt(lanctoMapKey, "mapItens");
					int tmpRow = mapItensTmp.size();
					mapItensTmp.addRow();
					
					mapItensTmp.setValueAt(ea014.getEa014seq(),tmpRow,"seq");//ordem
					mapItensTmp.setValueAt(1, tmpRow,"origem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"txicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"vlrcontabil");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"qt");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"valor");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"desconto");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"isentasicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"ipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"isentasipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"vlrgia");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"txicmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"frete");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"seguro");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"piscofins");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"complem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"servnaotrib");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasdesp");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsstcomp");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicmsstrem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsstrem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"valordipamb");

					for (Ab171 ab171 : ab17.getAb171s()) {
						if (ab171.getAb171vlrcontabil().equals(1)) {
							lancamentos.put(lanctoMapKey, "vlrcontabil", lancamentos.getValorDecimal(lanctoMapKey, "vlrcontabil").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"vlrcontabil").sum(total), tmpRow,"vlrcontabil");
						}
						if (ab171.getAb171qt().equals(1)) {
							lancamentos.put(lanctoMapKey, "qt", lancamentos.getValorDecimal(lanctoMapKey, "qt").sum(ea014.getEa014qt()));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"qt").sum(ea014.getEa014qt()), tmpRow,"qt");
						}
						if (ab171.getAb171valor().equals(1)) {
							lancamentos.put(lanctoMapKey, "valor", lancamentos.getValorDecimal(lanctoMapKey, "valor").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"valor").sum(total), tmpRow,"valor");
						}
						if (ab171.getAb171desconto().equals(1)) {
							lancamentos.put(lanctoMapKey, "desconto", lancamentos.getValorDecimal(lanctoMapKey, "desconto").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"desconto").sum(total), tmpRow,"desconto");
						}
						if (ab171.getAb171bcicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicms", lancamentos.getValorDecimal(lanctoMapKey, "bcicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicms").sum(total), tmpRow,"bcicms");
						}
						if (ab171.getAb171icms().equals(1)) {
							lancamentos.put(lanctoMapKey, "icms", lancamentos.getValorDecimal(lanctoMapKey, "icms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icms").sum(total), tmpRow,"icms");
						}
						if (ab171.getAb171isentasicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "isentasicms", lancamentos.getValorDecimal(lanctoMapKey, "isentasicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"isentasicms").sum(total), tmpRow,"isentasicms");
						}
						if (ab171.getAb171outrasicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasicms", lancamentos.getValorDecimal(lanctoMapKey, "outrasicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasicms").sum(total), tmpRow,"outrasicms");
						}
						if (ab171.getAb171bcipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcipi", lancamentos.getValorDecimal(lanctoMapKey, "bcipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcipi").sum(total), tmpRow,"bcipi");
						}
						if (ab171.getAb171ipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "ipi", lancamentos.getValorDecimal(lanctoMapKey, "ipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"ipi").sum(total), tmpRow,"ipi");
						}
						if (ab171.getAb171isentasipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "isentasipi", lancamentos.getValorDecimal(lanctoMapKey, "isentasipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"isentasipi").sum(total), tmpRow,"isentasipi");
						}
						if (ab171.getAb171outrasipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasipi", lancamentos.getValorDecimal(lanctoMapKey, "outrasipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasipi").sum(total), tmpRow,"outrasipi");
						}
						if (ab171.getAb171vlrgia().equals(1)) {
							lancamentos.put(lanctoMapKey, "vlrgia", lancamentos.getValorDecimal(lanctoMapKey, "vlrgia").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"vlrgia").sum(total), tmpRow,"vlrgia");
						}
						if (ab171.getAb171bcicmsst().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicmsst", lancamentos.getValorDecimal(lanctoMapKey, "bcicmsst").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicmsst").sum(total), tmpRow,"bcicmsst");
						}
						if (ab171.getAb171item991().equals(1)) {
							lancamentos.put(lanctoMapKey, "frete", lancamentos.getValorDecimal(lanctoMapKey, "frete").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"frete").sum(total), tmpRow,"frete");
						}
						if (ab171.getAb171item992().equals(1)) {
							lancamentos.put(lanctoMapKey, "seguro", lancamentos.getValorDecimal(lanctoMapKey, "seguro").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"seguro").sum(total), tmpRow,"seguro");
						}
						if (ab171.getAb171item993().equals(1)) {
							lancamentos.put(lanctoMapKey, "piscofins", lancamentos.getValorDecimal(lanctoMapKey, "piscofins").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"piscofins").sum(total), tmpRow,"piscofins");
						}
						if (ab171.getAb171item997().equals(1)) {
							lancamentos.put(lanctoMapKey, "complem", lancamentos.getValorDecimal(lanctoMapKey, "complem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"complem").sum(total), tmpRow,"complem");
						}
						if (ab171.getAb171item998().equals(1)) {
							lancamentos.put(lanctoMapKey, "servnaotrib", lancamentos.getValorDecimal(lanctoMapKey, "servnaotrib").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"servnaotrib").sum(total), tmpRow,"servnaotrib");
						}
						if (ab171.getAb171item999().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasdesp", lancamentos.getValorDecimal(lanctoMapKey, "outrasdesp").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasdesp").sum(total), tmpRow,"outrasdesp");
						}
						if (ab171.getAb171icmsstcomp().equals(1)) {
							lancamentos.put(lanctoMapKey, "icmsstcomp", lancamentos.getValorDecimal(lanctoMapKey, "icmsstcomp").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icmsstcomp").sum(total), tmpRow,"icmsstcomp");
						}
						if (ab171.getAb171bcicmsstrem().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicmsstrem", lancamentos.getValorDecimal(lanctoMapKey, "bcicmsstrem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicmsstrem").sum(total), tmpRow,"bcicmsstrem");
						}
						if (ab171.getAb171icmsstrem().equals(1)) {
							lancamentos.put(lanctoMapKey, "icmsstrem", lancamentos.getValorDecimal(lanctoMapKey, "icmsstrem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icmsstrem").sum(total), tmpRow,"icmsstrem");
						}
						if (ab171.getAb171dipamb().equals(1)) {
							lancamentos.put(lanctoMapKey, "valordipamb", lancamentos.getValorDecimal(lanctoMapKey, "valordipamb").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"valordipamb").sum(total), tmpRow,"valordipamb");
						}
					}
					tmpRow++;

					lancamentos.put(lanctoMapKey, "mapItens", mapItensTmp);
    			}
    		}
    	}
    	return lancamentos;		
	}
}
