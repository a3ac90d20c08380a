package sam.business.scv;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab805DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import cadastro.Ab16;
import cadastro.Ab161;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab40;
import cadastro.Ab401;
import cadastro.Ab50;
import cadastro.Ab507;
import cadastro.Ab80;
import cadastro.Ab805;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea03;

public class Ea01BO extends ProcessoMultitec {

	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab805DAO ab805Dao = RootDAO.factory.getAb805DAO();
	private final Ab507DAO ab507Dao = RootDAO.factory.getAb507DAO();
	private final Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();
	
	public MultiKeyMap contabilizar(Ea01 vo, int via) throws Exception, ValidacaoException{
		
		if (vo == null) throw new ValidacaoException("Não há documento para fazer lançamentos contábeis.");		
		
		MultiKeyMap lancamentos = new MultiKeyMap("baseLctoContabil, lct, ctadeb, ctacred, ctacc, valor, ci, hist, slf, origem, mapCC");
		
		Decimal totGeral = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (totGeral == null) throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
		Decimal desce = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (desce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");				
		
		int seqLancamento = 0;
		
		Date dataEfetiva = new Date();
		
		if (vo.getEa01oper() != null){
			if (vo.getEa01oper().equals(1) && vo.getEa01dtemis() != null){
				dataEfetiva = vo.getEa01dtemis();
			}else if (vo.getEa01oper().equals(0)){
				if (vo.getEa01dtes() != null){
					dataEfetiva = vo.getEa01dtes();
				}else if (vo.getEa01dtemis() != null){
					dataEfetiva = vo.getEa01dtemis();
				}
			}
		}
		
		/***************************************************************************
		 * Definir número inicial da chave de seq. de lançamento contábeis          *
		 ***************************************************************************/
		if (via != 2){
			if (vo.getEa03s() != null && vo.getEa03s().size() > 0){
				seqLancamento = vo.getEa03s().size();
			}
		}
		
		if (vo.getEa011s() != null && vo.getEa011s().size() > 0){			
			for (final Ea011 ea011: vo.getEa011s()){				
				Ab16 vo16 = ea011.getAb16();
				if (vo16 == null) continue;
				if ((ea011.getEa011ti().equals(0) && via == 1) || (ea011.getEa011ti().equals(1) && via == 0)) continue;
				int tipoItem = ea011.getEa011ti();
				if (vo16.getAb161s() != null && vo16.getAb161s().size() > 0){
					
					TreeSet<Ab161> items = new TreeSet<Ab161>(new Comparator<Ab161>(){
						@Override
						public int compare(Ab161 o1, Ab161 o2){
							if (o1.getAb161campovlr().compareTo(o2.getAb161campovlr()) == 0){
								return o1.getAb161id().compareTo(o2.getAb161id());
							}else return o1.getAb161campovlr().compareTo(o2.getAb161campovlr());
						}
					});
					items.addAll(vo16.getAb161s());
					
					for (Ab161 vo161: items){
						Decimal valor = ea011.getValor(vo161.getAb161campovlr());
						if (valor.compareTo(0.0) <= 0) continue;
						MultiMap participantes = new MultiMap("ab21CtaDeb, ab21CtaCred, ab40, valor, ab20, origem");
						
						/***************************************************************************
						 * CONTA DEBITO                                                             *
						 ***************************************************************************/
						if (vo161.getAb161deb().equals(0)){ 
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, vo161.getAb21ByAb161ctafixadeb(), ea011, desce, valor, false, tipoItem, vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(vo161.getAb21ByAb161ctafixadeb(), null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(1)){ 
							Ab80 entity = vo.getAb80ByEa01ent();
							if (entity == null) throw new ValidacaoException("Não encontrada a entidade do documento para efetuar a parametrização contábil.");
							int tipoEntidade = vo.getEa01tipoent();
							if ((tipoEntidade == 0 && !entity.getAb80cli().equals(1)) || (tipoEntidade == 1 && !entity.getAb80for().equals(1))) tipoEntidade = 2;
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity.getAb80id(), tipoEntidade, vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da entidade e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);
					        }							
						}else if (vo161.getAb161deb().equals(2)){ 
							final Ab50 vo50 = ea011.getAb50();
							final Ab507 vo507 = this.ab507Dao.findByUniqueKey(vo50 != null ? vo50.getAb50id() : null, vo161.getAb161debseq());
							if (vo507 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir do item " + (vo50 != null ? vo50.getAb50codigo() : "") + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo507.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem, vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(3)){ 
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, null, ea011, desce, valor, true, tipoItem,vo161.getAb161debseq());
					        }else{
					        	final Ab40 vo40 = ea011.getAb40();
								final Ab401 vo401 = this.ab401Dao.findByUniqueKey(vo40 != null ? vo40.getAb40id() : null, vo161.getAb161debseq());
								if (vo401 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da natureza " + (vo40 != null ? vo40.getAb40codigo() : "") + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
								Ab21 conta = vo401.getAb21();
								participantes.addRow(conta, null, vo40, valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().compareTo(4) >= 0 && vo161.getAb161deb().compareTo(8) <= 0){ 
							Ab80 entity = null;
							int numEntidade = 0;
							if (vo161.getAb161deb().equals(4)){
								entity = vo.getAb80ByEa01rep0();
								numEntidade = 0;
							}else if (vo161.getAb161deb().equals(5)){
								entity = vo.getAb80ByEa01rep1();
								numEntidade = 1;
							}else if (vo161.getAb161deb().equals(6)){
								entity = vo.getAb80ByEa01rep2();
								numEntidade = 2;
							}else if (vo161.getAb161deb().equals(7)){
								entity = vo.getAb80ByEa01rep3();
								numEntidade = 3;
							}else if (vo161.getAb161deb().equals(8)){
								entity = vo.getAb80ByEa01rep4();
								numEntidade = 4;
							}
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, 3, vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir do representante " + numEntidade + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(9)){ 
							Ab80 entity = null;
							if (vo.getEa013s() != null && vo.getEa013s().size() > 0){
								 for(Ea013 ea013: vo.getEa013s()){
									 if (ea013.getAb80() != null) {
										 entity = ea013.getAb80();
										 break;
									 }
								 }
							}
							if (entity == null) throw new ValidacaoException("Não foi encontrada entidade no parcelamento para se obter conta contábil de débito." );
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, vo.getEa01tipoent(), vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da entidade do parcelamento e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}
						
						/***************************************************************************
						 * CONTA CREDITO                                                            *
						 ***************************************************************************/
						if (vo161.getAb161cred().equals(0)){ 
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(vo161.getAb21ByAb161ctafixacred(), i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(1)){ 
							Ab80 entity = vo.getAb80ByEa01ent();
							if (entity == null) throw new ValidacaoException("Não encontrada a entidade do documento para efetuar a parametrização contábil.");
							int tipoEntidade = vo.getEa01tipoent();
							if ((tipoEntidade == 0 && !entity.getAb80cli().equals(1)) || (tipoEntidade == 1 && !entity.getAb80for().equals(1))) tipoEntidade = 2;
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity.getAb80id(), tipoEntidade, vo161.getAb161credseq());
							if (vo805 == null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da entidade e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}							
						}else if (vo161.getAb161cred().equals(2)){ 
							final Ab50 vo50 = ea011.getAb50();
							final Ab507 vo507 = this.ab507Dao.findByUniqueKey(vo50 != null ? vo50.getAb50id() : null, vo161.getAb161credseq());
							if (vo507 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir do item" + (vo50 != null ? vo50.getAb50codigo() : "") + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo507.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(3)){ 
							for (int i=0; i < participantes.size(); i++){
								final Ab40 vo40 = (Ab40)participantes.getValueAt(i,"ab40");
								final Ab401 vo401 = this.ab401Dao.findByUniqueKey(vo40 != null ? vo40.getAb40id() : null, vo161.getAb161credseq());
								if (vo401 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da natureza" + (vo40 != null ? vo40.getAb40codigo() : "") + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
								participantes.setValueAt(vo401.getAb21(), i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().compareTo(4) >= 0 && vo161.getAb161cred().compareTo(8) <= 0){ 
							Ab80 entity = null;
							int numEntidade = 0;
							if (vo161.getAb161cred().equals(4)){
								entity = vo.getAb80ByEa01rep0();
								numEntidade = 0;
							}else if (vo161.getAb161cred().equals(5)){
								entity = vo.getAb80ByEa01rep1();
								numEntidade = 1;
							}else if (vo161.getAb161cred().equals(6)){
								entity = vo.getAb80ByEa01rep2();
								numEntidade = 2;
							}else if (vo161.getAb161cred().equals(7)){
								entity = vo.getAb80ByEa01rep3();
								numEntidade = 3;
							}else if (vo161.getAb161cred().equals(8)){
								entity = vo.getAb80ByEa01rep4();
								numEntidade = 4;
							}
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, 3, vo161.getAb161credseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir do representante " + numEntidade + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(9)){ 
							Ab80 entity = null;
							if (vo.getEa013s() != null && vo.getEa013s().size() > 0){
								 for(Ea013 ea013: vo.getEa013s()){
									 if (ea013.getAb80() != null) {
										 entity = ea013.getAb80();
										 break;
									 }
								 }
							}
							if (entity == null) throw new ValidacaoException("Não foi encontrada entidade no parcelamento para se obter conta contábil de crédito." );
							
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, vo.getEa01tipoent(), vo161.getAb161credseq());
							if (vo805 == null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da entidade do parcelamento e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}
						
						/***************************************************************************
						 * CONSISTÊNCIA CONTABIL                                                    *
						 ***************************************************************************/
						for (int i=0; i < participantes.size(); i++){
							Ab21 ctaDeb = (Ab21)participantes.getValueAt(i,"ab21CtaDeb");						
							Ab21 ctaCred = (Ab21)participantes.getValueAt(i,"ab21CtaCred");
							
							if (ctaDeb == null){
								throw new ValidacaoException("Conta contábil para débito é inválida ou inexistente, verificar a parametrização contábil");
							}else if (ctaDeb.getAb21di() != null && ctaDeb.getAb21di().compareTo(dataEfetiva) <= 0) throw new ValidacaoException("A conta contábil " + ctaDeb.getAb21codigo() + " para débito do lançamento contábil está inativa.");
							
							if (ctaCred == null){
								throw new ValidacaoException("Conta contábil para crédito é inválida ou inexistente, verificar a parametrização contábil");
							}else if (ctaCred.getAb21di() != null && ctaCred.getAb21di().compareTo(dataEfetiva) <= 0) throw new ValidacaoException("A conta contábil " + ctaCred.getAb21codigo() + " para crédito do lançamento contábil está inativa.");
							
							if (ctaDeb.equals(ctaCred)) throw new ValidacaoException("As contas de débito e crédito estão iguais, verificar a parametrização contábil.");
							
							final Ab40 vo40 = (Ab40)participantes.getValueAt(i,"ab40");
							final Decimal valorUnit = participantes.getValorDecimal(i,"valor"); 
							final Ab20 vo20 = (Ab20)participantes.getValueAt(i,"ab20");
							Ab23 hp = null;
							if (vo161.getAb161hp().equals(0)){
								hp = vo161.getAb23();
							}else{
								if (vo40 != null) hp = vo40.getAb23();
							}
							String hist = (hp != null ? hp.getAb23redacao() : "");
							if (hist != null) hist = hist.substring(0, hist.length()<=2000 ? hist.length() : 2000);
							
							int origem = participantes.getValorInteger(i,"origem"); 

							Ea03.BaseLctoContabil baseLcto=new Ea03().new BaseLctoContabil(ctaDeb.getAb21id(), ctaCred.getAb21id(), hist, origem);
							if (!lancamentos.containsKey(baseLcto)){
								lancamentos.put(baseLcto, "baseLctoContabil", baseLcto);
								lancamentos.put(baseLcto, "lct", seqLancamento+1);
								lancamentos.put(baseLcto, "ctadeb", ctaDeb.getAb21id());
								lancamentos.put(baseLcto, "ctacred", ctaCred.getAb21id());
								lancamentos.put(baseLcto, "ctacc", 0);
								lancamentos.put(baseLcto, "valor", new Decimal(0));
								lancamentos.put(baseLcto, "ci", 0);
								lancamentos.put(baseLcto, "hist", hist);
								lancamentos.put(baseLcto, "slf", 0);
								lancamentos.put(baseLcto, "origem", origem);
								lancamentos.put(baseLcto, "mapCC", null);
								seqLancamento++;
							}							
							
							Map<Long, Decimal> mapCC = null;
							//verificando a precedencia das contas
							//ctacc = 0 (sem segmentacao), 1(segmenta debito), 2(segmenta credito)
							Integer ctacc = ctaDeb.getAb21icc().equals(1) ? 1 : 0;
							if (ctacc.equals(1) && ctaCred.getAb21icc().equals(1)) throw new ValidacaoException("Não pode haver duas contas contábeis integradas a centros de custo.");
							if (ctaCred.getAb21icc().equals(1)) ctacc = 2;
							lancamentos.put(baseLcto, "ctacc", ctacc);
							lancamentos.put(baseLcto, "valor", ((Decimal)lancamentos.getValorDecimal(baseLcto,"valor")).sum(valorUnit));
							lancamentos.put(baseLcto, "ci", ea011.getEa011ci());
							lancamentos.put(baseLcto, "slf", vo161.getAb161slf());
							if (ctacc.compareTo(0) > 0){
								mapCC = (Map<Long, Decimal>)lancamentos.getValueAt(baseLcto,"mapCC");
								if (mapCC == null) mapCC = new HashMap<Long, Decimal>();												
								if (vo20 == null) throw new ValidacaoException("Não foi encontrado Centro de Custo para a contabilização.");
								Long ab20id = vo20.getAb20id();
								Decimal valor = new Decimal(0);
								if (mapCC.containsKey(ab20id)) valor = mapCC.get(ab20id);
								valor = valor.sum(valorUnit);								
								mapCC.put(ab20id, valor);
								lancamentos.put(baseLcto, "mapCC", mapCC);
							}
						}						
					}
				}
			}
		}
		return lancamentos;
	}
}
