/*
 * Records cash-control entries (Da601) that tie a financial entry or an invoice to a cash
 * register, and moves entities between installations as compressed, serialized text files. On the
 * sending side, gerarArquivoTrocaArquivos checks the SPV parameters and the Cc90 row for the
 * entity's class name, then clones the entity and touches its related entities. It then writes the
 * list through serializa to a .tmp file, which is renamed to .spv. On the receiving side,
 * gravarTrocaArquivos loads the user's restrictions for the file's company, reads the list with
 * desserializa, resolves each foreign key and id by unique key, and saves everything in one
 * transaction. utilizaTrocaArquivos sets pathSaidaTrocaArquivos, which gerarArquivo reads, so the
 * check must run first on the same instance.
 */
package sam.business.spv;

import br.com.multitec.utils.ZIPUtils;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.PropertyUtilsBean;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da601DAO;
import sam.dao.scf.Da60DAO;
import sam.dao.spv.Cc90DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da60;
import sam.vo.scf.Da601;
import sam.vo.spv.Cc90;
import sam.vo.srf.Ea01;

public class SPVBO extends ProcessoMultitec {

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Da60DAO da60Dao = RootDAO.factory.getDa60DAO();
	private Da601DAO da601Dao = RootDAO.factory.getDa601DAO();
	private Cc90DAO cc90Dao = RootDAO.factory.getCc90DAO();
	private EntidadeMultitecDAO entidadeMultitecDao = new EntidadeMultitecDAO();
	/**
	 * Output directory taken from parameter SPV-PATHSAIDATROCAARQUIVOS; it holds whatever the last
	 * utilizaTrocaArquivos call on this instance read.
	 */
	private String pathSaidaTrocaArquivos;
	
	/**
	 * Adds a Da601 for a financial entry only when the entry is saved (has an id) and has a Da10.
	 * A cash register must also be open for that Da10 on the entry's date, and no Da601 may
	 * reference the entry yet. Any failed check returns silently.
	 */
	public void efetuarLctoControleCaixa(Da11 da11) throws Exception {
		Transaction transaction = null;
		
		
		try {
			if (da11 == null)
				return;
			if (da11.getDa11id() == null)
				return;
			
			Da10 da10 = da11.getDa10();
			if (da10 == null)
				return;
			
			//Veja se existe um caixa aberto naquela data
			Long idCaixa = this.da60Dao.findIdCaixaAbertoByCCAndData(da10.getDa10id(), da11.getDa11data());
			if (idCaixa == null)
				return;
			
			//Veja se já existe uma baixa na DA601
			if (this.da601Dao.findIdLctoCaixaByIdLctoFinanceiro(da11.getDa11id()) != null)
				return; 
			
			// The early returns above come before this, so on those paths the finally block
			// receives a null transaction.
			transaction = super.openTransaction();

			transaction.beginTransaction();

			Da601 lctoCaixa = new Da601();
			//--------------------------------------- DOCUMENTOS 
			lctoCaixa.setDa11(da11);
			lctoCaixa.setEa01(null);
			//--------------------------------------- DADOS GERAIS
			lctoCaixa.setDa601data(new Date());
			lctoCaixa.setDa601hora(new Time(new Date().getTime()));
			//--------------------------------------- CAIXA
			lctoCaixa.setDa60(this.da60Dao.load(idCaixa));						
			this.da601Dao.saveOrUpdate(lctoCaixa);

			// On any exception the transaction is rolled back and the original exception is
			// rethrown unchanged.
			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Adds a Da601 linking an invoice to the given register. Unlike the other overload, it neither
	 * checks that the register is open nor looks for an existing Da601, so each call adds a new
	 * entry.
	 */
	public void efetuarLctoControleCaixa(Da60 da60, Ea01 nfe) throws Exception {
		Transaction transaction = null;
		
		
		try {

			if (da60 == null)
				return;
			
			if (nfe == null)
				return;
			
			transaction = super.openTransaction();

			transaction.beginTransaction();
			
			Da601 lctoCaixa = new Da601();
			//--------------------------------------- DOCUMENTOS 
			lctoCaixa.setDa11(null);
			lctoCaixa.setEa01(nfe);
			//--------------------------------------- DADOS GERAIS
			lctoCaixa.setDa601data(new Date());
			lctoCaixa.setDa601hora(new Time(new Date().getTime()));
			//--------------------------------------- CAIXA
			lctoCaixa.setDa60(da60);						
			this.da601Dao.saveOrUpdate(lctoCaixa);

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}	
	
	
	/* ----- Troca de Arquivos ---------- */
	private String obterTabelaByEntidadeMultitec(Object object) {
		String nomeClasse = object.getClass().toString();
		
		// Class.toString gives "class package.Name", so the text after the last dot is the simple
		// name, e.g. "class sam.vo.cadastro.Ab80" gives "Ab80", which is then used as the Cc90 key
		// and in the file name.
		return nomeClasse.substring(nomeClasse.lastIndexOf(".") + 1);
	}
	
	/**
	 * Returns false when SPV-UTILIZATROCAARQUIVOS is missing or zero, when no Cc90 row exists for
	 * the table, or when its send flag is 0. A missing path parameter or a missing directory
	 * throws ValidacaoException instead of returning false.
	 */
	private boolean utilizaTrocaArquivos(String tabela) throws ValidacaoException, Exception {
		try {
			Decimal utiliza = this.ab01Dao.findOneDecimalByCcp("UTILIZATROCAARQUIVOS", "SPV");
			if (utiliza == null || utiliza.compareTo(0d)==0) { 	
				return false;
			} else {
				Cc90 cc90 = this.cc90Dao.findByUniqueKey(tabela);
				if (cc90 == null) {
					return false;	
				} else if (cc90.getCc90enviar().equals(0)) {
					return false;	
				}
				
				this.pathSaidaTrocaArquivos = ab01Dao.findOneStringByCcp("PATHSAIDATROCAARQUIVOS", "SPV");
				if (this.pathSaidaTrocaArquivos == null) {
					throw new ValidacaoException("Não foi encontrado o parâmetro SPV-PATHSAIDATROCAARQUIVOS");
				}
				File diretorio = new File(this.pathSaidaTrocaArquivos);
				if (!diretorio.exists()) {
					throw new ValidacaoException("O diretório dos XMLs de saída para Troca de Arquivos informado no parâmetro SPV-PATHSAIDATROCAARQUIVOS não foi encontrado.");
				}
				return true;
			}
		} catch (ValidacaoException v) {
			throw v;
		} catch (Exception e) {
			throw new Exception("Erro ao verificar utilização de troca de arquivos", e);
		}
	}
		
	private void gerarArquivo(List<Object> objects, String tabela) throws IOException {	
		String dados = serializa(objects);
				
		// The name is millis_companyCode_table, e.g. "1234567890123_001_Ab80", so files from the
		// same table and company sort by creation time.
		String serialTabela = new Long(System.currentTimeMillis()).toString() + "_" + 
				VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo() + "_" + tabela;
		String lozalizacaoTemp = this.pathSaidaTrocaArquivos + File.separator + serialTabela + ".tmp";
				
		// The content is Base64 text and so pure ASCII, which means the default charset used here
		// and the UTF-8 read in gravarTrocaArquivos yield the same string.
		FileUtils.writeStringToFile(new File(lozalizacaoTemp), dados);
				
		// The file only gets the .spv extension after it has been fully written under the .tmp
		// name.
		new File(lozalizacaoTemp).renameTo(new File(this.pathSaidaTrocaArquivos + File.separator + serialTabela + ".spv"));	
	}
	
	public void gerarArquivoTrocaArquivos(Object object) throws ValidacaoException, Exception {
		try {
			String tabela = this.obterTabelaByEntidadeMultitec(object);
			if (this.utilizaTrocaArquivos(tabela)) {
				List<Object> lista = new ArrayList<Object>();
				if (object instanceof EntidadeMultitec) {
					// The clone, not the caller's object, is the one whose related entities are
					// loaded and serialized.
					EntidadeMultitec valor = (EntidadeMultitec) ((EntidadeMultitec)object).clone();
	
					this.carregarForeignKeys(valor, 0);
	
					// Aa80 or Aa50 goes into the list before the Ab80 or Ab50 itself. The receiver
					// saves in list order, so the parent row is stored first.
					if (valor instanceof Ab80) {
						Aa80 aa80 = ((Ab80)valor).getAa80();
						this.carregarForeignKeys(aa80, 0);
						lista.add(aa80);
					}else if(valor instanceof Ab50) {
						 Aa50 aa50 = ((Ab50)valor).getAa50();
						 this.carregarForeignKeys(aa50, 0);
						 lista.add(aa50);
					}
					lista.add(valor);
				} else {
					// This check is only reached when troca de arquivos is enabled for the class;
					// otherwise a non-entity object is ignored without error.
					throw new ValidacaoException("Geração de troca de arquivos spv permitida somente para tabelas do SAM.");
				}
				this.gerarArquivo(lista, tabela);
			}
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao gerar Arquivo da tabela " + object.getClass().toString() + " - Troca de Arquivos - SPVBO", e);
		}
	}
	
	private void verificarEmpresaLogada(File file, String empresaArquivo) throws Exception, IOException {
		// The codes are compared ignoring case; when they match, nothing is loaded.
		if (!this.getVariaveisDoSistema().getEmpresaAtiva().getAa65codigo().equalsIgnoreCase(empresaArquivo)) {
			Aa65 empresa = RootDAO.factory.getAa65DAO().findByUniqueKey(empresaArquivo);
			
			if (empresa == null) {
				throw new Exception("Não foi encontrada a empresa mencionada no arquivo " + file.getCanonicalPath() + ".");
			} else {
				
				// Loads the logged user's restrictions for the file's company, so the saves below
				// run under that company.
				ProcessoMultitec.factory.getVariaveisDoSistemaBO().carregarRestricoesUsusario(this.getVariaveisDoSistema()
												.getUsuarioLogado(), empresa);
			}
		}
	}
	
	/**
	 * Imports one .spv file: every entity in it is saved and the file is deleted inside one
	 * transaction. Any exception, including ValidacaoException, is wrapped and rolls everything
	 * back.
	 */
	public void gravarTrocaArquivos(File file, String empresaArquivo) throws Exception {
		Transaction transaction = null;
				
		try {
			this.verificarEmpresaLogada(file, empresaArquivo);
			
			transaction = super.openTransaction();
		
			transaction.beginTransaction();
						
			String dados = FileUtils.readFileToString(file, "UTF-8");
			
			@SuppressWarnings("unchecked")
			List<EntidadeMultitec> listaEntidadesMultitec = (List<EntidadeMultitec>)desserializa(dados);
			for (EntidadeMultitec entidadeMultitec : listaEntidadesMultitec) {
				
				// Foreign keys and the id must be resolved against this database before
				// saveOrUpdate, because ids in the file belong to the sending database.
				this.preencherFkComAsSelectsDaUK(entidadeMultitec);
				entidadeMultitec.marcarParaAlteracaoCompleta();
				this.entidadeMultitecDao.saveOrUpdate(entidadeMultitec);
			}
			
			// Deleting before commit means a failed delete throws, so the saves are rolled back
			// and the file is left in place.
			if (!file.delete()) {
				throw new Exception("Não foi efetuada a exclusão do arquivo " + file.getCanonicalPath() + ".");
			}
			
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			
			throw new Exception("Erro ao gravar dados do arquivo " + file.getName() + " no SAM - Troca de Arquivos - SPVBO", e);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	/* ----- Fim: Troca de Arquivos ---------- */
	
	/**
	 * Serializa um objeto em formato Base64 (String)
	 * @param o objeto
	 * @return String contendo o objeto serializado
	 */
	public static String serializa(final Object o){

		ByteArrayOutputStream bytes = null;
		ObjectOutputStream oos = null;
		
		try {
			
			bytes = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bytes);
			oos.writeObject(o);
			
			// Java serialization, then ZIPUtils compression, then Base64; desserializa undoes
			// these steps in reverse order.
			return Base64.encodeBase64String(br.com.multitec.utils.ZIPUtils.compress(bytes.toByteArray()));
		} catch (final Exception e) {
			// Any failure becomes an unchecked RuntimeException, so callers need no throws clause.
			throw new RuntimeException("Erro ao serializar pacote para envio pela Internet", e);
		} finally {
			try {
				bytes.close();
			} catch (final Exception e2) {
			}
			
			try {
				oos.close();
			} catch (final Exception e2) {
			}
		}
	}
	
	/**
	 * Classes, besides the entities, that the list written by gerarArquivoTrocaArquivos carries:
	 * the entities' lists, sets and maps and the values of their fields.
	 */
	private static final List<Class<?>> CLASSES_TROCA_ARQUIVOS = Arrays.asList(ArrayList.class, HashSet.class, TreeSet.class,
			HashMap.class, Map.Entry.class, EmptySet.class, PersistSet.class, PropriedadeVO.class, PropriedadeCustom.class, Object.class,
			Number.class, Boolean.class, Short.class, Integer.class, Long.class, Float.class, Double.class, BigInteger.class, BigDecimal.class,
			Decimal.class, String.class, Date.class, java.sql.Date.class, Time.class, Timestamp.class);

	/**
	 * Desserializa um String (em formato Base64) que contém um objeto 
	 * @param dados String contendo o objeto
	 * @return o objeto resgatado a partir do String
	 */
	public static Object desserializa(final String dados) {

		byte[] bs;
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		
		try {
			// Base64 decoding and decompression mirror the encoding in serializa; the bytes must
			// come from that method.
			bs = br.com.multitec.utils.ZIPUtils.decompress(Base64.decodeBase64(dados));
			bais = new ByteArrayInputStream(bs);
			ois = new ObjectInputStream(bais);
			// Only entities (a customization's too) and the classes of CLASSES_TROCA_ARQUIVOS, or
			// arrays of them, are read; any other class in the file is rejected.
			ois.setObjectInputFilter(info -> {
				Class<?> classe = info.serialClass();
				// Array classes are reduced to their element class, e.g. Long[][] is checked as
				// Long.
				while (classe != null && classe.isArray()) {
					classe = classe.getComponentType();
				}
				// A null serialClass is a filter callback about depth or reference counts with no
				// class, and it is allowed, as are primitives. Because Object is in the list,
				// Object[] is accepted too.
				return classe == null || classe.isPrimitive() || EntidadeMultitec.class.isAssignableFrom(classe)
						|| CLASSES_TROCA_ARQUIVOS.contains(classe) ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
			});
			// The filter was set before this first read, which is required for it to apply.
			return ois.readObject();
		} catch (final Exception e) {
			throw new RuntimeException("Erro ao desserializar pacote", e);
		} finally {
			try {
				bais.close();
			} catch (final Exception e2) {
			}
			
			try {
				ois.close();
			} catch (final Exception e2) {
			}
		}
	}
	
	/**
	 * Stops at nivel 5, so starting from 0 at most five levels are visited. Only collections are
	 * descended, and only through their first element; single related entities are touched but not
	 * recursed into.
	 */
	public void carregarForeignKeys(EntidadeMultitec entidade, int nivel) throws BancoDadosException, IllegalAccessException, InvocationTargetException, NoSuchMethodException  {
		if (nivel==5) {
			return;
		}
		
		PropertyUtilsBean propUtils = BeanUtilsBean.getInstance().getPropertyUtils();
        
		for ( PropertyDescriptor descriptor : propUtils.getPropertyDescriptors(entidade.getClass()) ) {
			
			if(EntidadeMultitec.class.isAssignableFrom(descriptor.getPropertyType())){
				EntidadeMultitec relacionada = (EntidadeMultitec) propUtils.getProperty(entidade, descriptor.getName());

				if(relacionada != null){
					// Acessa a primeira propriedade comum para forçar o carregamento da entidade relacionada
					for ( PropertyDescriptor innerDescriptor : propUtils.getPropertyDescriptors(relacionada.getClass()) ) {
						// The test is a substring test on the upper-cased name, so a property such
						// as "cidade" is also skipped because "CIDADE" contains "ID".
						if (!innerDescriptor.getName().toUpperCase().contains("ID") && !innerDescriptor.getName().toUpperCase().contains("VERSAO")) {
							propUtils.getProperty(relacionada, innerDescriptor.getName());
							break;
						}
					}
				}
			} else if (Collection.class.isAssignableFrom(descriptor.getPropertyType())) {
					@SuppressWarnings("unchecked")
					Collection<EntidadeMultitec> colecao = (Collection<EntidadeMultitec>) propUtils.getProperty(entidade, descriptor.getName());
					if (colecao != null && colecao.size() != 0) {
						carregarForeignKeys(colecao.iterator().next(), nivel+1);
					}
					continue;
			}
		}
	}
	
	/**
	 * Replaces each single-entity property with the row that matches it by unique key. It recurses
	 * into every element of each collection, unlike carregarForeignKeys, which takes only the
	 * first. It then sets the entity's own id from the database.
	 */
	public void preencherFkComAsSelectsDaUK(EntidadeMultitec entidade) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		final PropertyUtilsBean propUtils = BeanUtilsBean.getInstance().getPropertyUtils();
        
		for ( PropertyDescriptor descriptor : propUtils.getPropertyDescriptors(entidade.getClass()) ) {
			if(EntidadeMultitec.class.isAssignableFrom(descriptor.getPropertyType())){
				EntidadeMultitec descriptorEntidade = (EntidadeMultitec) propUtils.getProperty(entidade, descriptor.getName());
				
				if (descriptorEntidade != null) {
					EntidadeMultitec recuperada = this.entidadeMultitecDao.findByUk(descriptorEntidade);
					// populate sets the property by name, so the object from the file is swapped
					// for the one loaded through findByUk.
					BeanUtils.populate(entidade, Collections.singletonMap(descriptor.getName(), recuperada)); 
				}

			} else if (Collection.class.isAssignableFrom(descriptor.getPropertyType())) {
					@SuppressWarnings("unchecked")
					Collection<EntidadeMultitec> colecao = (Collection<EntidadeMultitec>) propUtils.getProperty(entidade, descriptor.getName());
				
					if ( colecao != null && colecao.size() > 0) {
						for(EntidadeMultitec filho : colecao) {
							this.preencherFkComAsSelectsDaUK(filho);
						}						
					}
			}
		}
		// Usa o id já existente no banco, localizado pela chave única
		entidade.ormSetValorId(null);
	
		Long valor = this.entidadeMultitecDao.findIdByUk(entidade);
		
		// When no row matches the unique key, the id stays null and saveOrUpdate inserts a new
		// row; otherwise that row is updated.
		if (valor!=null) {
			entidade.ormSetValorId(valor);
		}
	} 	
}
