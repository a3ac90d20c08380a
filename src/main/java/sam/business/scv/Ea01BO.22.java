package sam.business.scv;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import sam.dao.cas.Aa60DAO;
import sam.dao.cgs.Ab11DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea042DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab182;
import cadastro.Ab80;
import cadastro.Ab801;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;
import sam.vo.srf.Ea042;

public class Ea01BO extends ProcessoMultitec {
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	
	private final Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
	
	private final Ab17DAO ab17Dao = RootDAO.factory.getAb17DAO();
	
	private final Ab11DAO ab11Dao = RootDAO.factory.getAb11DAO();
	
	private final Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
	
	private final Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
	
	private final Ea042DAO ea042Dao = RootDAO.factory.getEa042DAO();
	
	private final Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
	
	public void comporLancamentoFiscal(Ea01 ea, MultiKeyMap map) throws Exception ,ValidacaoException,ThreadCanceladaException{
		
		if(map!=null && map.size()>0){
			Ab17 ab;			
			Ab13 ab1 ;
			Ea04 ea1;
			MultiMap mapItens;
			Set<?> s = map.keySet();//conjunto com as chaves do mapa
			
			for (Iterator iter = s.iterator(); iter.hasNext();) {
				
				Decimal vlr ;
				Object  key = iter.next();

				ab = ab17Dao.get(map.getValorLong(key, "pfcd"), false);//obtendo o registro PFCD da chave
				if(ab==null)
					throw new ValidacaoException("Para gerar lcto fiscal todos os itens do Documento devem conter PFCD.");
				
				ab1 = ab13Dao.get(map.getValorLong(key, "cfop"), false);
				if(ab1==null)
					throw new ValidacaoException("Para gerar lcto fiscal todos os itens do Documento devem conter CFOP.");
								
				// PESQUISA O LANCAMENTO FISCAL DA CHAVE (ea01id/ab17/ab13/txicms)
				vlr = map.getValorDecimal(key, "txicms");
				ea1 = null;
				if (ea.getEa01id()!=null)
				    ea1 = ea04Dao.findByUniqueKey(ea.getEa01id(), ab.getAb17id(),ab1.getAb13id(),vlr);	
								
				// SE NAO ACHOU CRIA UM NOVO
				if (ea1==null) {
				    ea1 = new Ea04();
				}
				else
				{
				    // LIMPA TABELAS FILHAS
				    if (ea1.getEa041s()!=null)
				        ea1.getEa041s().clear();
				    if (ea1.getEa042s()!=null)
				        ea1.getEa042s().clear();				    
				}				
				
				// INCLUI DADOS DO LCTO FISCAL				
				ea1.setAb17(ab);
				ea1.setAb13(ab1);
				ea1.setEa04txicms(vlr);
				ea1.setEa04data(map.getValorDate(key, "data"));
				ea1.setEa04vlrcontabil(map.getValorDecimal(key, "vlrcontabil"));
				ea1.setEa04qt(map.getValorDecimal(key, "qt"));
				ea1.setEa04valor(map.getValorDecimal(key, "valor"));
				ea1.setEa04desconto(map.getValorDecimal(key, "desconto"));
				ea1.setEa04bcicms(map.getValorDecimal(key, "bcicms"));
				ea1.setEa04icms(map.getValorDecimal(key, "icms"));
				ea1.setEa04isentasicms(map.getValorDecimal(key, "isentasicms"));
				ea1.setEa04outrasicms(map.getValorDecimal(key, "outrasicms"));				
				ea1.setEa04bcipi(map.getValorDecimal(key, "bcipi"));
				ea1.setEa04ipi(map.getValorDecimal(key, "ipi"));
				ea1.setEa04isentasipi(map.getValorDecimal(key, "isentasipi"));
				ea1.setEa04outrasipi(map.getValorDecimal(key, "outrasipi"));
				ea1.setEa04obs(map.getValorString(key, "obs"));
				ea1.setEa04vlrgia(map.getValorDecimal(key, "vlrgia"));
				ea1.setEa04bcicmsst(map.getValorDecimal(key, "bcicmsst"));
				ea1.setEa04txicmsst(map.getValorDecimal(key, "txicmsst"));
				ea1.setEa04icmsst(map.getValorDecimal(key, "icmsst"));
				ea1.setEa04codantst(map.getValorInteger(key, "codantst"));
				ea1.setEa04item991(map.getValorDecimal(key, "frete"));
				ea1.setEa04item992(map.getValorDecimal(key, "seguro"));
				ea1.setEa04item993(map.getValorDecimal(key, "piscofins"));
				ea1.setEa04item997(map.getValorDecimal(key, "complem"));
				ea1.setEa04item998(map.getValorDecimal(key, "servnaotrib"));
				ea1.setEa04item999(map.getValorDecimal(key, "outrasdesp"));
				ea1.setEa04icmsstcomp(map.getValorDecimal(key, "icmsstcomp"));
				ea1.setEa04bcicmsstrem(map.getValorDecimal(key, "bcicmsstrem"));
				ea1.setEa04icmsstrem(map.getValorDecimal(key, "icmsstrem"));
				ea1.setEa04apuripi(map.getValorInteger(key, "apuripi"));
				ea1.setEa04st(map.getValorInteger(key, "st"));
				ea1.setAb19(ab19Dao.get(map.getValorLong(key, "dipamb"), false));
				ea1.setEa04vlrdipamb(map.getValorDecimal(key, "valordipamb"));
				ea1.setAa60(aa60Dao.get(map.getValorLong(key, "uf"), false));
				
				// INCLUI DADOS DOS ITENS (EA041)				
				mapItens = (MultiMap) map.getValueAt(key, "mapItens");
				
				if (mapItens!=null && mapItens.size()>0)
				for(int i=0;i<mapItens.size();i++)
				{
				    Ea041 ea2= null;
				    Integer  seq = mapItens.getValorInteger(i, "seq");
				    
				    // PESQUISA O ITEM PARA UTILIZAR PK DA TABELA
				    if (ea1.getEa04id()!=null)
				        ea2 = ea041Dao.findByUniqueKey(ea1.getEa04id(), seq);
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea2==null)
				        ea2 = new Ea041();
				    
				    ea2.setEa041seq(seq);
				    ea2.setEa041origem(mapItens.getValorInteger(i, "origem"));
				    ea2.setEa041txicms(mapItens.getValorDecimal(i, "txicms"));
				    ea2.setEa041vlrcontabil(mapItens.getValorDecimal(i, "vlrcontabil"));
				    ea2.setEa041qt(mapItens.getValorDecimal(i, "qt"));
				    ea2.setEa041valor(mapItens.getValorDecimal(i, "valor"));
				    ea2.setEa041desconto(mapItens.getValorDecimal(i, "desconto"));
				    ea2.setEa041bcicms(mapItens.getValorDecimal(i, "bcicms"));
				    ea2.setEa041icms(mapItens.getValorDecimal(i, "icms"));
				    ea2.setEa041isentasicms(mapItens.getValorDecimal(i, "isentasicms"));
				    ea2.setEa041outrasicms(mapItens.getValorDecimal(i, "outrasicms"));				
				    ea2.setEa041bcipi(mapItens.getValorDecimal(i, "bcipi"));
				    ea2.setEa041ipi(mapItens.getValorDecimal(i, "ipi"));
				    ea2.setEa041isentasipi(mapItens.getValorDecimal(i, "isentasipi"));
				    ea2.setEa041outrasipi(mapItens.getValorDecimal(i, "outrasipi"));
				    ea2.setEa041vlrgia(mapItens.getValorDecimal(i, "vlrgia"));
				    ea2.setEa041bcicmsst(mapItens.getValorDecimal(i, "bcicmsst"));
				    ea2.setEa041txicmsst(mapItens.getValorDecimal(i, "txicmsst"));
				    ea2.setEa041icmsst(mapItens.getValorDecimal(i, "icmsst"));
				    ea2.setEa041item991(mapItens.getValorDecimal(i, "frete"));
				    ea2.setEa041item992(mapItens.getValorDecimal(i, "seguro"));
				    ea2.setEa041item993(mapItens.getValorDecimal(i, "piscofins"));
				    ea2.setEa041item997(mapItens.getValorDecimal(i, "complem"));
				    ea2.setEa041item998(mapItens.getValorDecimal(i, "servnaotrib"));
				    ea2.setEa041item999(mapItens.getValorDecimal(i, "outrasdesp"));
				    ea2.setEa041icmsstcomp(mapItens.getValorDecimal(i, "icmsstcomp"));
				    ea2.setEa041bcicmsstrem(mapItens.getValorDecimal(i, "bcicmsstrem"));
				    ea2.setEa041icmsstrem(mapItens.getValorDecimal(i, "icmsstrem"));
				    ea2.setEa041vlrdipamb(mapItens.getValorDecimal(i, "valordipamb"));
				    
				    // ADICIONA O ITEM 
				    ea1.addToEa041s(ea2);
				}
				
				// INCLUI DADOS DO PRIMEIRO SUBITEM
				Ab11 ab2 = ab11Dao.get(map.getValorLong(key, "subitem1"),false);
				if(ab2!=null)
				{
				    Ea042 ea3= null;
				    
				    // PESQUISA O SUBITEM PARA UTILIZAR PK DA TABELA				    			    
				    if (ea1.getEa04id()!=null)
				        ea3 = ea042Dao.findByUniqueKey(ea1.getEa04id(), ab2.getAb11id());
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea3 == null)
				        ea3 = new Ea042();
				    
				    ea3.setAb11(ab2);
				    ea3.setEa042valor(map.getValorDecimal(key, "valorsubitem1"));
				    
				    ea1.addToEa042s(ea3);
				}
								
				// INCLUI DADOS DO SEGUNDO SUBITEM
				ab2 = ab11Dao.get(map.getValorLong(key, "subitem2"),false);
				if(ab2!=null)
				{
				    Ea042 ea3= null;
				    
				    // PESQUISA O SUBITEM PARA UTILIZAR PK DA TABELA
				    if (ea1.getEa04id()!=null)
				        ea3 = ea042Dao.findByUniqueKey(ea1.getEa04id(), ab2.getAb11id());
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea3 == null)
				        ea3 = new Ea042();

				    ea3.setAb11(ab2);
				    ea3.setEa042valor(map.getValorDecimal(key, "valorsubitem2"));				    
				    ea1.addToEa042s(ea3);
				}
								
				// ADICIONA O LANCAMENTO FISCAL AO DOCUMENTO				
				ea.addToEa04s(ea1);
			}
		}
	}
	
	public String montarObsValores(String obs,MultiKeyMap map,Ea04.BaseLctoFiscal ea04,Set<Integer> campoValorObs, Ea01 ea, boolean altogia)
	{
		if(obs==null)
			return null;

		DecimalFormat f = new DecimalFormat("##0.00");
		int ini=-1;
		int fim;
		Integer num;
		
		super.setMensagem("Montando observa\u00e7\u00e3o");
		
		// VERIFICA SE TEM PARAMETROS PARA SUBSTITUIR
		if(campoValorObs!=null && campoValorObs.size()>0)
		{
			// VERIFICA O $ NA OBS
			while(obs.indexOf("$",ini)>-1)
			{
				fim = obs.indexOf("$",ini);
				try{
					// VERIFICA SE O CODIGO EXISTE
					num = Integer.parseInt(obs.substring(fim+1,fim+4));
					if(campoValorObs.contains(num))
					{
						obs = obs.replace("$"+obs.substring(fim+1,fim+4),f.format((altogia?map.getValorDecimal(ea04, "vlr"+num):(ea.getValor(num)))));
					}
				}catch(Exception e){}				
				ini = fim+1;
			}			
		}
		return obs;
	}
	
	public Set<Integer> obterCamposValoresObs(String obs)
	{
		if(obs==null)
			return null;
		
		super.setMensagem("Obtendo campos valores de texto");
		Set<Integer> ret = new HashSet<Integer>();
		
		int ini=-1;
		int fim;
		
		// VERIFICA O $ NA OBS
		while(obs.indexOf("$",ini)>-1)
		{
			fim = obs.indexOf("$",ini);
			
			try {
				// VERIFICA SE O CODIGO EXISTE
				ret.add(Integer.parseInt(obs.substring(fim+1,fim+4)));
			} catch(Exception  e){}
			ini = fim+1;
		}
		return ret;
	}
		
	/**RETORNA um mapa contendo os valores para o livro de serviço, baseando-se no parametro AB18, aplicado
	 * ao documento. Caso serv, mat, subemp e isento não sejam positivos, a funcao irá retornar null.
	 * 
	 * @param idParametro AB18ID
	 */
	public MultiMap livroServico(Long idParametro, Ea01 ea ) throws Exception ,ValidacaoException{
		
		if(ea==null) throw new ValidacaoException("N\u00e3o h\u00e1 documento para fazer lan\u00e7amentos do livro de servi\u00e7o.");
		
		Ab18 parametro = ab18Dao.get(idParametro, false);
		if(parametro==null) throw new ValidacaoException("Par\u00e2metro de C\u00e1lculo para Lan\u00e7amento Livro de Servi\u00e7o inv\u00e1lido ou n\u00e3o informado.");
		
		MultiMap ret = new MultiMap("cfps, tiposerv, tipoiss, recol, serv, mat, subemp, bciss, txiss, iss, isento, remdev, obs, obsvalor");
		
		int i =0;
		ret.addRow();
		
		ret.setValueAt(parametro.getAb19ByAb18cfps(), i, "cfps");
		ret.setValueAt(parametro.getAb19ByAb18tiposerv(), i, "tiposerv");
		ret.setValueAt(parametro.getAb18tipoiss(), i, "tipoiss");
		ret.setValueAt(parametro.getAb19ByAb18recol(), i, "recol");
		ret.setValueAt(new Decimal(0), i, "serv");
		ret.setValueAt(new Decimal(0), i, "mat");
		ret.setValueAt(new Decimal(0), i, "subemp");
		ret.setValueAt(new Decimal(0), i, "bciss");
		ret.setValueAt(new Decimal(0), i, "txiss");
		ret.setValueAt(new Decimal(0), i, "iss");
		ret.setValueAt(new Decimal(0), i, "isento");
		ret.setValueAt(new Decimal(0), i, "remdev");
		ret.setValueAt(null, i, "obs");
		ret.setValueAt(new Decimal(0), i, "obsvalor");
		
		if( parametro.getAb182s()!=null && parametro.getAb182s().size()>0)
			for(Ab182 item: parametro.getAb182s()) {
				Integer iCampo = item.getAb182campovlr();
				
				if(item.getAb182serv().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "serv").sum(ea.getValor(iCampo)), i, "serv");
				
				if(item.getAb182mat().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "mat").sum(ea.getValor(iCampo)),i, "mat");
				
				if(item.getAb182subemp().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "subemp").sum(ea.getValor(iCampo)),i, "subemp");
				
				if(item.getAb182bciss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "bciss").sum(ea.getValor(iCampo)),i, "bciss");
				
				if(item.getAb182txiss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "txiss").sum(ea.getValor(iCampo)),i, "txiss");
				
				if(item.getAb182iss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "iss").sum(ea.getValor(iCampo)),i, "iss");
				
				if(item.getAb182isento().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "isento").sum(ea.getValor(iCampo)),i, "isento");
				
				if(item.getAb182remdev().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "remdev").sum(ea.getValor(iCampo)),i, "remdev");
				
				if(item.getAb182obsvalor().equals(1))					
					ret.setValueAt(ret.getValorDecimal(i, "obsvalor").sum(ea.getValor(iCampo)),i, "obsvalor");
			}
			
		if(parametro.getAb19ByAb18tiposerv()==null && ea.getEa011s()!=null && ea.getEa011s().size()>0)
			for(Ea011 item: ea.getEa011s())
				if(item.getAb50()!=null && item.getAb50().getAb19ByAb50codserv()!=null) {
					ret.setValueAt(item.getAb50().getAb19ByAb50codserv(), 0, "tiposerv");
					break;
				}
		
		if(ret.getValorDecimal(0, "serv").compareTo(0.0)<=0 && ret.getValorDecimal(0, "mat").compareTo(0.0)<=0 && ret.getValorDecimal(0, "subemp").compareTo(0.0)<=0 && ret.getValorDecimal(0, "isento").compareTo(0.0)<=0)
			ret = null;
		
		return ret;
	}
	
	
	/**
	 * GERA MAPA DE ATRIBUTOS CL/CR PARA LANCAMENTO DE IMPOSTO DE RENDA NO FORMATO DE MAP<br>	
	 * CHAVE DO MAP -> CR/CL
	 * DADOS DO MAP ->       
	 * ab19cl
	 * ab19cr
	 * valor
	 */
	public MultiKeyMap impostoDeRenda(Ea01 ea) throws Exception ,ValidacaoException
	{
		if(ea==null) 
			throw new ValidacaoException("N\u00e3o h\u00e1 documento para fazer lan\u00e7amentos de imposto de renda.");
		
		Ab80 ab80 = ea.getAb80ByEa01ent();
		if( ab80 ==null) 
			throw new ValidacaoException("N\u00e3o h\u00e1 entidade informada para o documento para se efetuar lan\u00e7amentos de imposto de renda.");
		
		MultiKeyMap ret = new MultiKeyMap("ab19cl, ab19cr, valor"); // chave cr/cl
		
		
		if( ab80.getAb801s()!=null && ab80.getAb801s().size()>0)
		{
			for(Ab801 item: ab80.getAb801s())
			{
				Decimal valor = ea.getValor(item.getAb801campovlr());
				
				Long  cr = item.getAb19ByAb801cr().getAb19id();//cr
				Long  cl = item.getAb19ByAb801cl().getAb19id();//cl
				String key = cr+"/"+cl; // CR/CL
						
				if(!ret.containsKey(key))
				{
					ret.put(key, "ab19cr", cr);
					ret.put(key, "ab19cl", cl);
					ret.put(key, "valor", new Decimal(0) );					
				}
				
				ret.put(key, "valor", ret.getValorDecimal(key, "valor").sum(valor) );
			}
		}
		
		return ret;
	}
	
}
