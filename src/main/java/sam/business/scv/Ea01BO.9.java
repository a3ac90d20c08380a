package sam.business.scv;

import java.util.Date;
import java.util.Set;
import sam.business.cgs.Ab39BO;
import sam.business.scc.Dc03BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da201DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea06DAO;
import sam.dao.srf.Ea08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import cadastro.Ab39;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc04;
import sam.vo.scf.Da02;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea06;
import sam.vo.srf.Ea08;

public class Ea01BO extends ProcessoMultitec{
	private final Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private final Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private final Ea013DAO ea013Dao = RootDAO.factory.getEa013DAO();
	private final Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
	private final Ea06DAO ea06Dao = RootDAO.factory.getEa06DAO();
	private final Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	private final Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private final Ea08DAO ea08Dao = RootDAO.factory.getEa08DAO();
	private final Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	private final Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	
	public void estornarVales(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(1))
				return;
			
			Ab39BO ab39BO = (Ab39BO) factory.getAb39BO();
			super.setMensagem("Estornando Vales");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				for(Ea013 d : ea.getEa013s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Ab39 ab39 = d.getAb39();
					if(ab39 != null){
						d.setAb39(null);
						ea013Dao.saveOrUpdate(d);
						ab39BO.estornarVale(ab39,"Estorno");
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void baixarVales(Ea01 ea, String acao, Ea01 docEstorno)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(1))
				return;
			
			Ab39BO ab39BO = (Ab39BO) factory.getAb39BO();
			transaction = super.openTransaction();
            transaction.beginTransaction();
			
            if(acao.equals("a")) //estorna os vales do documento informado
            	estornarVales(docEstorno);
			
			super.setMensagem("Baixando Vales");
			String obsMsg = null;
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				Integer modoInclusao = 0, numVale = 0;
				for(Ea013 d : ea.getEa013s()){
					Ab39 ab39 = d.getAb39();
					if(ab39 != null){
						numVale = null;
						try{
							numVale = ab39.getAb39num();
						}catch(MultitecRuntimeException e){
							try{
								numVale = Integer.parseInt(d.getEa013obs());
							}catch(Exception e2){
								throw new ValidacaoException("Não foi possível obter o vale do parcelamento.");
							}
						}
						ab39 = ab39Dao.findByUniqueKey(numVale,modoInclusao);
						if(ab39 == null){
							obsMsg = "O vale "+numVale+" informado no parcelamento não foi encontrado ou já foi baixado por outro documento.";
							throw new ValidacaoException(obsMsg);
						}
						ab39.setAb39valor(d.getEa013valor());
						obsMsg = "Baixa/Pgto do Vale no doc.: "+ea.getAb15ByEa01tipo().getAb15codigo()+" - "+ea.getEa01num();
						ab39BO.baixarVales(ab39,obsMsg);
						d.setAb39(ab39);
						ea013Dao.updateSetaVale(d.getEa013id(),ab39.getAb39id());
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	@Custom(projeto="Jampac")
	public void excluirDocumentosFinanceiros(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		Da02 da02 = null;
		try{
			super.setMensagem("Excluindo Documentos Financeiros");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				for(Ea013 d : ea.getEa013s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					
					da02 = d.getDa02();
					if(da02 != null){
						ea013Dao.updateAnulaDocFinanceiro(da02.getDa02id());
						da02Dao.deleteEspecificoParaExclusaoDocumento(da02);
						d.setDa02(null);
					}
				}
			}
			if(ea.getEa06s() != null && ea.getEa06s().size() > 0){
				for(Ea06 d : ea.getEa06s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					da02 = d.getDa02();
					ea06Dao.delete(d);
					da02Dao.deleteEspecificoParaExclusaoDocumento(da02);
				}
				ea.getEa06s().clear();
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void estornarRecalcularDocumentosFinanceiros(Set<Ea01> l, String ab15codigoTipoDoc)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			super.setMensagem("Estornando/Recalculando Documentos Financeiros");
			
			Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL","CAS");
			if(campoTotal == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(l != null && l.size() > 0){
				Decimal somaAtendimentos = null;
				for(Ea01 ea : l){
					excluirDocumentosFinanceiros(ea);
					if(ea.getEa01pedatend().equals(0) || ea.getEa01pedatend().equals(1)){
						if(ea.getAb18().getAb18gerarprev().equals(0))
							continue;
						//Gera o financeiro proporcional ao saldo ainda nao atendido do documento
						Decimal tot = ea.getValor(campoTotal.intValue());
						somaAtendimentos = ea018Dao.findSomaAtendimentosByDoc(ea.getEa01id(),campoTotal.intValue());
						Decimal prev = new Decimal(1);
						if(tot.compareTo(0d) > 0 && somaAtendimentos.compareTo(tot) < 0){
							prev = new Decimal(1d).subtract(somaAtendimentos.divide(tot, Scale.ROUND_34));
							gerarDocumentoFinanceiro(ea,"i",null,null,prev,true, ab15codigoTipoDoc);
						}
					}
					ea01Dao.saveOrUpdate(ea);
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void verificarFinanceiro(Ea01 ea, String acao)throws ValidacaoException,Exception {
		Da02 da02 = null;
		Integer quita = null;
		String str = ea.getAb15ByEa01tipo().getAb15codigo()+" - "+ea.getEa01num(), nomeMovimento = null;
		if(ea.getEa013s() != null){
			for(Ea013 d : ea.getEa013s()){
				da02 = d.getDa02();
				if(da02 != null){
					quita = da02.getDa02quita();
					if(quita.compareTo(0) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi pago.");
					quita = da02Dao.findMaxQuitaByUK(da02.getAb80ByDa02ent().getAb80id(),da02.getAb15().getAb15id(),da02.getDa02num(),da02.getDa02serie(),da02.getDa02parcela());
					if(quita.compareTo(0) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi pago.");
					if(da02.getDc04s() != null && da02.getDc04s().size() > 0){
						for(Dc04 dc : da02.getDc04s()){
							if(dc.getDc04dtcalc() != null)
								throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro em já houve cálculo de comissão.");
						}
					}
					if(da02.getDa022s() != null && da02.getDa022s().size() > 0 && da022Dao.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi enviado para cobrança.");
					if(da02.getDa02spcenv().compareTo(1) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi enviado para o SPC.");
					nomeMovimento = da201Dao.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id());
					if(nomeMovimento != null)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro para quitação no movimento "+nomeMovimento+".");
				}
			}
		}
		if(ea.getEa06s() != null){
			for(Ea06 d : ea.getEa06s()){
				da02 = d.getDa02();
				quita = da02.getDa02quita();
				if(quita.compareTo(0) > 0)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi pago.");
				if(da02.getDc04s() != null && da02.getDc04s().size() > 0){
					for(Dc04 dc : da02.getDc04s()){
						if(dc.getDc04dtcalc() != null)
							throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro em já houve cálculo de comissão.");
					}
				}
				if(da02.getDa022s() != null && da02.getDa022s().size() > 0 && da022Dao.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi enviado para cobrança.");
				if(da02.getDa02spcenv().compareTo(1) > 0)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi enviado para o SPC.");
				nomeMovimento = da201Dao.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id());
				if(nomeMovimento != null)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro para quitação no movimento "+nomeMovimento+".");
			}
		}
	}
	
	public void excluirLctosComissaoByEstorno(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			Dc03BO dc03BO = (Dc03BO) factory.getDc03BO();
			if(!ea.getEa01oper().equals(0) && !ea.getEa01tipooper().equals(4))
				return;
			
			transaction = openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Excluindo Lançamentos de Estorno da Comissão");
			if(ea.getEa08s() != null && ea.getEa08s().size() > 0){
				for(Ea08 d : ea.getEa08s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Dc03 dc03 = d.getDc03();
					ea08Dao.delete(d);
					dc03BO.excluirLancamento(dc03);
				}
				ea.getEa08s().clear();
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void gerarEstornoComissao(Ea01 ea, String acao, boolean porDevolucao)throws ThreadCanceladaException,Exception, ValidacaoException {
		/** Gera os lct de estorno de comissao, excluindo antes os existentes quando acao = a*/
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(0) && !ea.getEa01tipooper().equals(4))
				return;
			
			if(ea.getEa01scc().equals(0) 
					|| (ea.getEa01scc().equals(3) && !porDevolucao))
			    return;
			
			if(porDevolucao && ea.getEa01scc().equals(2))
				return;
			
			if(!porDevolucao && ea.getEa01scc().equals(1))
				return;
			
			transaction = openTransaction();
			transaction.beginTransaction();
			
			if(acao.equals("a"))  //exclui os lctos de estorno de comissao ja existentes
				excluirLctosComissaoByEstorno(ea);
			
			super.setMensagem("Gerando Lançamentos de Estorno da Comissão");
			
			Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL","CAS");
			if(campoTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			Decimal campoResultadoEstorno = ab01Dao.findOneDecimalByCcp("NUMCPOVLRESTORNO","SCC");
			if(campoResultadoEstorno == null)
				throw new ValidacaoException("Parâmetro NUMCPOVLRESTORNO - SCC não encontrado.");
			
			if(!porDevolucao)
				ea.setEa01scc(3);
			
			String ab15codigo = ea.getAb15ByEa01tipo().getAb15codigo();
			Integer ea01num = ea.getEa01num();
			
			//busca os documentos referentes a devolucao
			ListResultSet lrs = ea019Dao.findDocsByDocDev(ea.getEa01id(),campoTotal.intValue());
			if(lrs != null && lrs.size() > 0){
				for(int i=0;i<lrs.size();i++){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Long ea01doc = lrs.getLong(i,"ea019doc");
					Decimal valor = lrs.getDecimal(i,"valor");
					if(valor.compareTo(0d) > 0){
						Decimal prev = valor.divide(ea01Dao.findCampoValorById(ea01doc,campoTotal.intValue()), Scale.ROUND_34);
						
					    //pegando os parceiros referente ao doc das parcelas
						ListResultSet lrs1 = dc04Dao.findDocsByIdEa01(ea01doc);
						if(lrs1 != null && lrs1.size() > 0){
							for(int j=0;j<lrs1.size();j++){
								if(super.isCancelado()) throw new ThreadCanceladaException();
								Long ab80id = lrs1.getLong(j,"dc04rep");
								String ab15cod = lrs1.getString(j,"ab15codigo");
								Integer da02num = lrs1.getInteger(j,"da02num");
								Decimal vlrComis = lrs1.getDecimal(j,"dc04vlrcomis");
								vlrComis = vlrComis.multiply(prev).round(2);
								if(vlrComis.compareTo(0d) > 0){
									Dc03 dc03;
									Date data = ea.getEa01dtes() != null ? ea.getEa01dtes() : ea.getEa01dtemis();
									dc03 = new Dc03();
									dc03.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(dc03.getNomeEmpCentralizadora()));
									dc03.setAb80(ab80Dao.load(ab80id));
									dc03.setDc03data(data);
									dc03.setDc03lct(dc03Dao.findProxNumLcto(ab80id, data));
									dc03.setDc03hist("Estorno referente a comissão paga no documento "+ab15cod+"-"+
											da02num+" pela devolução de itens conforme documento "+ab15codigo+"-"+ea01num+".");
									dc03.setDc03sdi(1);
									dc03.setDc03valor(vlrComis);
									dc03.setDc03campo(campoResultadoEstorno.intValue());
									dc03.setDc03origem(2);
									dc03.setDc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
									dc03.setDc03nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
									dc03Dao.saveOrUpdate(dc03);
									
									Ea08 ea08 = new Ea08();
									ea08.setDc03(dc03);
									ea.addToEa08s(ea08);
								}
							}
						}
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
}
