package sam.business.scv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scv.Cb041DAO;
import sam.dao.scv.Cb04DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringToken;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab56;
import sam.vo.scf.Da304;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea04;

public class Ea01BO extends ProcessoMultitec {
	
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
	private final Ab561DAO ab561Dao = RootDAO.factory.getAb561DAO();
	private final Cb04DAO cb04Dao = RootDAO.factory.getCb04DAO();
	private final Cb041DAO cb041Dao = RootDAO.factory.getCb041DAO();
	private final Da304DAO da304Dao = RootDAO.factory.getDa304DAO();

	public void atualizarOE(List<Long> ides) throws Exception {
		
		Transaction transaction = null;
		
		try {
			transaction = openTransaction();
			transaction.beginTransaction();
			
			for (Long ea01id : ides) {
				
				Ea01 e = ea01Dao.get(ea01id, false);
				
				if (e != null) {
					e.setEa01emisoe(1);
					ea01Dao.saveOrUpdate(e);
				}
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Retira o pedido de compra das ordens de compra vinculadas a ele
	 */
	public void estornarOrdemCompraByPedidoCompra(Long ea01id, boolean gerado) throws Exception {

		Transaction transaction = null;
	
		try {
			transaction = openTransaction();
			transaction.beginTransaction();

			List cb04ids_ = cb041Dao.findIdsOCByIdPedido(ea01id);
			
			if (cb04ids_ != null && cb04ids_.size() > 0) {
				
				cb041Dao.updateRetiraPedidoCompra(ea01id);
	
				cb041Dao.updateRetiraItensPedidoCompra(ea01id);
				
				if (gerado) {
					// Retira a data de geração do pedido de compra das ordens de compra
					cb04Dao.updateRetirarDataGeracaoPedidoCompra(cb04ids_);
				}
			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	
	}

    /**
     * Exclui documento nos vencimentos do contrato da tabela Da304
     */
    public void excluirDocumentoDeContrato(Long ea01id) throws Exception{
        
        Transaction transaction = null;

        try {

            transaction = openTransaction();
            transaction.beginTransaction();

            // Exclui documento de contrato
            Da304 da304 = da304Dao.findVctoByDocSRF(ea01id);
            if (da304 != null){
                if (da304.getDa02() == null) {
					da304Dao.delete(da304);
				}else {
					da304.setEa01(null);
					da304Dao.saveOrUpdate(da304);
				}
            }

            RootDAO.commit(transaction);

        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }

    }

    /**
     * Exclui documento nos vencimentos do contrato da tabela Da304
     */
    public void excluirDocumentoDeContrato(Ea01 e) throws Exception{
        this.excluirDocumentoDeContrato(e.getEa01id());
    }

    public void validarDataBloqueioDocumentoANDSLF(Ea01 documento) throws Exception, ValidacaoException{

		Integer num = documento.getEa01num();
		Integer oper = documento.getEa01oper();
		
		if (oper == null) {
			return;
		}else if (oper.equals(0) || oper.equals(1)) {
		
			// Valida data de bloqueio passada SRF-DATABLOQDOC
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
			
			Calendar calDocumento = null;

			if (oper.equals(0)) {

				Date dtEntrada = documento.getEa01dtes();					
				if (dtEntrada == null) {
					throw new ValidacaoException("Necessário informar a data de entrada para documentos de entrada.");
				}

				calDocumento = new GregorianCalendar();
				calDocumento.setTime(dtEntrada);
				MetodosDiversos.zerarTempoCalendar(calDocumento);

			}else {
				
				Date emis = documento.getEa01dtemis();					
				if (emis == null) {
					throw new ValidacaoException("Necessário informar a data de emissão para documentos de saída.");
				}

				calDocumento = new GregorianCalendar();
				calDocumento.setTime(emis);
				MetodosDiversos.zerarTempoCalendar(calDocumento);
			}
									
			Date data = null;
			
			try {
				data = ab01Dao.findOneDateByCcp("DATABLOQDOC",  "SRF");
			} catch (Exception e) {
				throw new ValidacaoException(e.getMessage());
			}

			Calendar calParametroSRF_DATABLOQDOC = null;
			if (data == null) {
				throw new ValidacaoException("Não há data informada no parâmetro SRF-DATABLOQDOC.");
			}else {
				calParametroSRF_DATABLOQDOC = new GregorianCalendar();
				calParametroSRF_DATABLOQDOC.setTime(data);
				MetodosDiversos.zerarTempoCalendar(calParametroSRF_DATABLOQDOC);
				
				if (calDocumento.compareTo(calParametroSRF_DATABLOQDOC) <= 0) {
					throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data inferior ou igual a data de bloqueio " + sdf1.format(calParametroSRF_DATABLOQDOC.getTime()) + "\ndefinida no parâmetro SRF-DATABLOQDOC não pode ser processado.");
				}
	
			}
			
			
			// Valida data de bloqueio passada SLF-DATABLOQLCT
			Integer slf = documento.getEa01slf();
			Integer ls = documento.getEa01ls();

			if (	(slf != null && slf.compareTo(0) > 0)
				||	(ls != null && ls.compareTo(0) > 0)) {
				
				Date data2 = null;
				
				try {
					data2 = ab01Dao.findOneDateByCcp("DATABLOQLCT",  "SLF");
				} catch (Exception e) {
					throw new ValidacaoException(e.getMessage());
				}

				Calendar calParametroSLF_DATABLOQLCT = null;
				if (data2 == null) {
					throw new ValidacaoException("Não há data informada no parâmetro SLF-DATABLOQLCT.");
				}else {
					calParametroSLF_DATABLOQLCT = new GregorianCalendar();
					calParametroSLF_DATABLOQLCT.setTime(data2);
					MetodosDiversos.zerarTempoCalendar(calParametroSLF_DATABLOQLCT);
					
					if (calDocumento.compareTo(calParametroSLF_DATABLOQLCT) <= 0) {
						throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data inferior ou igual a data de bloqueio " + sdf1.format(calParametroSLF_DATABLOQLCT.getTime()) + "\ndefinida no parâmetro SLF-DATABLOQLCT não pode ser processado.");
					}
	
				}
				
				if (documento.getEa04s() != null && documento.getEa04s().size() > 0) {
					for (Ea04 ea04 : documento.getEa04s()) {
	
						Calendar cal = new GregorianCalendar();
						
						Date dataLivroFiscal = ea04.getEa04data();					
						if (dataLivroFiscal == null) {
							throw new ValidacaoException("Necessário informar a data de lançamento do livro fiscal.");
						}
	
						cal.setTime(dataLivroFiscal);
						MetodosDiversos.zerarTempoCalendar(cal);
						
						if (cal.compareTo(calParametroSLF_DATABLOQLCT) <= 0) {
							throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data de lançamento do livro fiscal inferior ou igual a data de bloqueio\n" + sdf1.format(calParametroSLF_DATABLOQLCT.getTime()) + " definida no parâmetro SLF-DATABLOQLCT não pode ser processado.");
						}
					}
				}
				
			}	

			
		}
	}
	
	public Set<String> getSetNaoSoma(String ccp){
		
		if (ccp == null || ccp.length() == 0){
			return null;
		}

		StringToken st = new StringToken(ccp, ";");
		List<String> opers = st.getTexts();
				
		Set<String> notSum = new HashSet<String>();
		notSum.addAll(opers);
		return notSum;
	}

	public boolean isSoma(Integer oper, Set<String> notSum){
			
		if (notSum == null || notSum.size() == 0){
			return true;
		}

		if (notSum.contains(oper.toString())){
			return false;
		}else{
			return true;
		}
	}

	public boolean gerarXMLB2B(Long ea01id, boolean marked) throws Exception, ValidacaoException {
		
		return gerarXMLB2B(ea01Dao.get(ea01id, false), marked);
	}

	public boolean gerarXMLB2B(Ea01 documento, boolean marked) throws Exception, ValidacaoException {
		
		if (documento == null) {
			return false;
		}
		
		// Verifica se parâmetro foi preenchido pelo usuário
		String pathB2B = ab01Dao.findOneStringByCcp("PATHB2BAENVIAR", "SCV");
		if (pathB2B == null || pathB2B.length() == 0) {
			if (marked) {
				throw new ValidacaoException("Parâmetro SCV-PATHB2BAENVIAR não foi encontrado.");
			}else {
				return false;
			}
		}
		
		File path = new File(pathB2B);
		if (!path.exists()) {
			throw new ValidacaoException("O diretório dos XMLs B2B a gerar/enviar, informado no parâmetro SCV-PATHB2BAENVIAR, não foi encontrado.");
		}

		// Verifica operação do documento (2-Pedido de Compra, 3-Pedido de Venda)
		Integer oper = documento.getEa01oper();
		if (!oper.equals(2) && !oper.equals(3)) {
			if (marked) {
				throw new ValidacaoException("O documento deve ser Pedido de Compra ou Pedido de Venda para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		if (getVariaveisDoSistema().getEmpresaAtiva().getAa65ni() == null) {
			if (marked) {
				throw new ValidacaoException("A empresa ativa deve conter NI (CNPJ).");
			}else {
				return false;
			}
		}

		if (documento.getAb80ByEa01ent() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter a entidade para gerar o XML B2B.");
			}else {
				return false;
			}
		}
		if (documento.getAb15ByEa01tipo() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter o tipo de documento para gerar o XML B2B.");
			}else {
				return false;
			}
		}
		
		if (documento.getAb80ByEa01ent().getAb80b2b().equals(0)) {
			if (marked) {
				throw new ValidacaoException("A entidade do documento não está configurada para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		if (documento.getAb15ByEa01tipo().getAb15b2b().equals(0)) {
			if (marked) {
				throw new ValidacaoException("O tipo de documento não está configurado para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		// Verifica existência de itens no documento
		Set<Ea011> ea011s = documento.getEa011s();
		if (ea011s == null || ea011s.size() == 0) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter pelo menos um item para gerar XML B2B.");
			}else {
				return false;
			}			
		}
		
		if (documento.getEa01aprovdata() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve estar totalmente aprovado para gerar XML B2B.");
			}else {
				return false;
			}			
		}

		if (documento.getEa01dtdesbloq() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve estar totalmente desbloqueado para gerar XML B2B.");
			}else {
				return false;
			}			
		}
		
		this.gerarArquivoXMLB2B(documento, pathB2B);
		return true;
	}
	
	public String gerarArquivoXMLB2B(Ea01 documento, String path) throws Exception, ValidacaoException {
		
		// Formata datas
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		
		// Configura ElementXML
		ElementXML B2B = new ElementXML("B2B");
		B2B.addCaracterSubstituir('\n', "");
		B2B.addCaracterSubstituir('Ç', "C");
		B2B.addCaracterSubstituir('ç', "c");
		B2B.addCaracterSubstituir('<', "&lt;");
		B2B.addCaracterSubstituir('>', "&gt;");
		B2B.addCaracterSubstituir('&', "&amp;");
		B2B.addCaracterSubstituir('"', "&quot;");
		B2B.addCaracterSubstituir('\'', "&#39;");
		B2B.setNamespace("http://www.schemas.example/dxml/XMLSchemaB2B.xsd");
		
		// Valores do comprador
		String cpf_cnpj_comprador = null;
		String nome_comprador = null;

		// Valores do vendedor
		String cpf_cnpj_vendedor = null;
		String nome_vendedor = null;
		
		Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
		Aa80 pessoa = documento.getAb80ByEa01ent().getAa80();
		
		// Pedido de Compra: a empresa ativa é a compradora
		if (documento.getEa01oper().equals(2)) {
			cpf_cnpj_comprador = StringUtils.filtrarNumeros(empresa.getAa65ni());
			nome_comprador = empresa.getAa65rs();
			cpf_cnpj_vendedor = StringUtils.filtrarNumeros(pessoa.getAa80ni());
			nome_vendedor = pessoa.getAa80nome();
		}else {
			cpf_cnpj_comprador = StringUtils.filtrarNumeros(pessoa.getAa80ni());
			nome_comprador = pessoa.getAa80nome();
			cpf_cnpj_vendedor = StringUtils.filtrarNumeros(empresa.getAa65ni());
			nome_vendedor = empresa.getAa65rs();
		}
		
		// Valores do documento
		Ab15 tipoDoc = documento.getAb15ByEa01tipo();
		
		ElementXML comprador = B2B.addFilho("comprador");
		comprador.addFilho("cnpj"	, cpf_cnpj_comprador	, true);
		comprador.addFilho("nome"	, nome_comprador		, false);
		
		ElementXML vendedor = B2B.addFilho("vendedor");
		vendedor.addFilho("cnpj"	, cpf_cnpj_vendedor		, true);
		vendedor.addFilho("nome"	, nome_vendedor			, false);
		
		ElementXML doc = B2B.addFilho("documento");
		doc.addFilho("num"			, documento.getEa01num(), 		  true);
		doc.addFilho("nome"			, tipoDoc.getAb15nome(), 		  false);
		doc.addFilho("tipodoc"		, tipoDoc.getAb15codigo(), 		  false);

		// Valores da condição comercial (PCD, condição de pagamento, tabela de preço)
		ElementXML comercial = B2B.addFilho("comercial");
		comercial.addFilho("pcd"	, documento.getAb18().getAb18codigo(),  false);
		comercial.addFilho("condpgto", documento.getAb31() != null ? documento.getAb31().getAb31codigo() : null, false);
		comercial.addFilho("tabpreco" , documento.getAb60() != null ? documento.getAb60().getAb60codigo() : null, false);

		TreeSet<Ea011> itens = new TreeSet<Ea011>(new Comparator<Ea011>() {
			
			@Override
			public int compare(Ea011 o1, Ea011 o2) {
				
				return o1.getEa011seq().compareTo(o2.getEa011seq());
			}
		});

		itens.addAll(documento.getEa011s());
		
		Decimal ndecphqt = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (ndecphqt == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT não encontrado.");
		}

		Decimal ndecphvu = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (ndecphvu == null) {
			throw new ValidacaoException("Parâmetro CAMPODOCUNIT não encontrado.");
		}
		
		ElementXML itensX = B2B.addFilho("itens");
		for (Ea011 item : itens) {

			ElementXML itemX = itensX.addFilho("item");
			itemX.addFilho("seq"	, item.getEa011seq(), true);
			itemX.addFilho("codigo"	, item.getAb50().getAb50codigo(), true);
			itemX.addFilho("descr"	, item.getEa011descr(), false);
			itemX.addFilho("unid"	, documento.getEa01oper().equals(Integer.valueOf(2)) ? item.getEa011umc() : item.getEa011umv(), true);

			itemX.addFilho("qtde"	, item.getValor(Integer.valueOf(ndecphqt.intValue())), true);
			
			itemX.addFilho("unit"	, item.getValor(Integer.valueOf(ndecphvu.intValue())), true);
			itemX.addFilho("dtentrega", (item.getEa011dtentrega() != null ? sdf1.format(item.getEa011dtentrega()) : null), false);
		}
		
		if (documento.getEa01obs4() != null && documento.getEa01obs4().length() > 0) {
			ElementXML observacao = B2B.addFilho("observacao");
			observacao.addFilho("obs"	, documento.getEa01obs4(), true);
		}
		
		if (path != null) {
			
			String nomeArquivo = StringUtils.filtrarNumeros(empresa.getAa65ni()) + "-" + documento.getAb15ByEa01tipo().getAb15codigo() + "-" + documento.getEa01num();
			
			// Grava em arquivo temporário e depois renomeia para o XML definitivo
			String nomeArquivoXMLTemp = path + File.separator + nomeArquivo + "-b2b.tmp";
			B2B.write(nomeArquivoXMLTemp);
			
			File f1 = new File(nomeArquivoXMLTemp);
			
			File f2 = new File(path + File.separator + nomeArquivo + "-b2b.xml");
			if (f2.exists()) {
				f2.delete();
			}
			
			f1.renameTo(f2);
		}

		
		return B2B.toString();
	}
	
	public MultiKeyMap obterListaB2B(File[] files, int operacao) throws Exception, ValidacaoException{
		
		MultiKeyMap mapa = null;

		String ni_empresa_ativa = this.getVariaveisDoSistema().getEmpresaAtiva().getAa65ni();
		
		if (ni_empresa_ativa == null) {
			throw new ValidacaoException("A empresa ativa não possui CNPJ/CPF cadastrado para que seja feita a busca\ndos XMLs de B2B pertencentes a ela.");
		}

		String cnpj_empresa_ativa = StringUtils.filtrarNumeros(ni_empresa_ativa);

		int i = 1;
		if (files != null && files.length > 0) {
			
			for (File file : files) {

				if (file.exists()) {
					try {
						
						ElementXML xml = new ElementXML(file);
						
						if (xml.getElement().getName().equals("B2B")) {
							
							if (mapa == null) {
								mapa = new MultiKeyMap("nome, cnpj, num, documento, tipodoc, pcd, condpgto, tabpreco, arquivoxml");
							}

							ElementXML comprador = xml.getChild("comprador");
							if (comprador != null) {
								ElementXML vendedor = xml.getChild("vendedor");
								if (vendedor != null) {
									ElementXML documento = xml.getChild("documento");
									if (documento != null) {
										ElementXML comercial = xml.getChild("comercial");
										if (comercial != null) {
											
											String nome_comprador = comprador.getChild("nome").getValue(); 
											String cnpj_comprador = comprador.getChild("cnpj").getValue(); 
											String nome_vendedor = vendedor.getChild("nome").getValue(); 
											String cnpj_vendedor = vendedor.getChild("cnpj").getValue(); 
											Integer num = Integer.parseInt(documento.getChild("num").getValue()); 
											String nome_doc = documento.getChild("nome").getElement() != null ? documento.getChild("nome").getValue() : null; 
											String tipodoc = documento.getChild("tipodoc").getElement() != null ? documento.getChild("tipodoc").getValue() : null; 
											String pcd = comercial.getChild("pcd").getElement() != null ? comercial.getChild("pcd").getValue() : null; 
											String condpgto = comercial.getChild("condpgto").getElement() != null ? comercial.getChild("condpgto").getValue() : null; 
											String tabpreco = comercial.getChild("tabpreco").getElement() != null ? comercial.getChild("tabpreco").getValue() : null; 
										
											String nome = null;
											String cnpj = null;
											
											// 2-Pedido de Compra: a empresa ativa deve ser a compradora
											if (operacao == 2) {
												
												if (cnpj_empresa_ativa.equals(cnpj_comprador)) {
													
													nome = nome_vendedor;
													cnpj = cnpj_vendedor;
												}else {
													continue;
												}
												
											// 3-Pedido de Venda: a empresa ativa deve ser a vendedora
											}else if (operacao == 3) {
												
												if (cnpj_empresa_ativa.equals(cnpj_vendedor)) {
													
													nome = nome_comprador;
													cnpj = cnpj_comprador;
												}else {
													continue;
												}
												
											}else {
												throw new ValidacaoException("Somente operação 2-Pedido de Compra e 3-Pedido de Venda são permitidas para importação de XML B2B.");
											}
											
											mapa.put(Integer.valueOf(i), "nome", nome);
											mapa.put(Integer.valueOf(i), "cnpj", cnpj);
											mapa.put(Integer.valueOf(i), "num", num);
											mapa.put(Integer.valueOf(i), "documento", nome_doc);
											mapa.put(Integer.valueOf(i), "tipodoc", tipodoc);
											mapa.put(Integer.valueOf(i), "pcd", pcd);
											mapa.put(Integer.valueOf(i), "condpgto", condpgto);
											mapa.put(Integer.valueOf(i), "tabpreco", tabpreco);

											mapa.put(Integer.valueOf(i), "arquivoxml", file.getCanonicalPath());

											i++;
										}
									}
								}
							}
						}
					} catch (ValidacaoException v) {
						throw new ValidacaoException(v.getMessage());
					} catch (Exception e) {
						throw new Exception("Problema encontrado no arquivo " + file.getCanonicalPath() + "." ,e);
					}
				}
			}
		}
			
		return mapa;
	}

	public MultiKeyMap obterListaItensB2B(String arquivoXML, Long ab56id) throws Exception, ValidacaoException{
		
		MultiKeyMap mapa = null;
	
		File arq = new File(arquivoXML);
		if (!arq.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoXML + "\nnão encontrado ou já processado.");
		}if (!arq.canWrite()) {
			throw new ValidacaoException("Arquivo: " + arquivoXML + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
		}
		
		Ab56 ab56 = ab56Dao.findByUniqueKey(ab56id);
		
		ElementXML xml = new ElementXML(arq);
		
		Set<String> cs = new HashSet<String>();
		
		if (xml.getElement().getName().equals("B2B")) {
			
			ElementXML itens = xml.getChild("itens");
			
			List<ElementXML> children = itens.getChildrens("item");
			if (children != null && children.size() > 0) {
				
				for (ElementXML item : children) {
					if (mapa == null) {
						mapa = new MultiKeyMap("cProd, xProd, cadastrado");
					}
					
					Integer nItem = Integer.parseInt(item.getChild("seq").getValue());
					String cProd = item.getChild("codigo").getValue();
					String xProd = item.getChild("descr").getElement() != null ? item.getChild("descr").getValue() : null;
					
					if (cs.contains(cProd)) {
						continue;
					}
					
					mapa.put(nItem, "cProd", cProd);
					mapa.put(nItem, "xProd", xProd);

					mapa.put(nItem, "cadastrado", Integer.valueOf(0));
					
					// Verifica se item está cadastrado
					mapa.put(nItem, "cadastrado", Integer.valueOf(ab561Dao.findByUniqueKey((ab56 != null ? ab56.getAb56id() : null), cProd) != null ? 1 : 0));

					cs.add(cProd);
				}
			}
		}
		
		return mapa;
		
	}


}
