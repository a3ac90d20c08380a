package sam.vo.cas.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa482;

/**
 * Classe base que representa a tabela aa482.
 */
public abstract class Aa482Base
        extends EntidadeMultitec  {

        /**
         * Column order here must match the offsets read in ormQueryCreate and the indices written
         * in ormGetValores. Custom fields follow at index 9 onward.
         */
        PropriedadeVO[] propriedades = { 
                                new PropriedadeVO("aa482id", Types.BIGINT),
                                new PropriedadeVO("aa482versao", Types.INTEGER),
                                new PropriedadeVO("aa482email", Types.BIGINT),
                                new PropriedadeVO("aa482user", Types.BIGINT),
                                new PropriedadeVO("aa482emaildest", Types.VARCHAR),
                                new PropriedadeVO("aa482assunto", Types.VARCHAR),
                                new PropriedadeVO("aa482data", Types.DATE),
                                new PropriedadeVO("aa482hora", Types.TIME),
                                new PropriedadeVO("aa482erro", Types.VARCHAR),
                                        };

	
/************************************************************
 * Atributos
 ************************************************************/

	
protected sam.vo.cadastro.Aa48 aa48;

protected sam.vo.cadastro.Aa30 aa30;

protected String aa482emaildest;

protected String aa482assunto;

protected java.util.Date aa482data;

protected java.sql.Time aa482hora;

protected String aa482erro;


private List<Relacionamento> joins;

protected java.lang.Long aa482id;

protected java.lang.Integer aa482versao;


	public Aa482Base(java.lang.Long aa482id , boolean isLazy) {
		// When isLazy is true, every field except the id is filled from the database on first
		// access.
		super(isLazy);
		this.aa482id = aa482id;

		// A new instance starts at version 1.
		this.aa482versao = 1;
	}


	/**
	 * Pega o 'id' deste objeto.
	 */
	public java.lang.Long getAa482id() { 
		return aa482id;
	}




	/**
	 * Pega o 'versao' deste objeto para exibição.
	 * Destinado exclusivamente para uso de exibição de dados.
	 * 
	 */
	public java.lang.Integer getAa482versao() {
		if (isLazy()) loadLazy();
		return aa482versao;
	}


/**
 * Pega o(a) email deste objeto.
 */
public sam.vo.cadastro.Aa48 getAa48() {
	if (isLazy()) loadLazy();
			return aa48;
}


/**
 * Pega o(a) user deste objeto.
 */
public sam.vo.cadastro.Aa30 getAa30() {
	if (isLazy()) loadLazy();
			return aa30;
}


/**
 * Pega o(a) emaildest deste objeto.
 */
public java.lang.String getAa482emaildest() {
	if (isLazy()) loadLazy();
			return aa482emaildest;
}


/**
 * Pega o(a) assunto deste objeto.
 */
public java.lang.String getAa482assunto() {
	if (isLazy()) loadLazy();
			return aa482assunto;
}


/**
 * Pega o(a) data deste objeto.
 */
public java.util.Date getAa482data() {
	if (isLazy()) loadLazy();
			return aa482data;
}


/**
 * Pega o(a) hora deste objeto.
 */
public java.sql.Time getAa482hora() {
	if (isLazy()) loadLazy();
			return aa482hora;
}


/**
 * Pega o(a) erro deste objeto.
 */
public java.lang.String getAa482erro() {
	if (isLazy()) loadLazy();
			return aa482erro;
}




	/**
	 * Atribui um valor ao ID desta entidade
	 * 
	 * @param aa482id Valor do ID a ser atribuído
	 */
	public void setAa482id(java.lang.Long aa482id) {
		// Setting the id neither triggers a lazy load nor reports a change.
		this.aa482id = aa482id;
	}
	

	
	/**
	 * Atribui o versao desta entidade.
	 * @param aa482versao Novo valor para o versao.
	 */
	public void setAa482versao(java.lang.Integer aa482versao) {
		// Loading before the comparison makes it compare against the stored value. It also keeps a
		// later lazy load from overwriting the value being set.
		if (isLazy()) loadLazy();
		// A change is reported only for an entity that already has an id and only when the value
		// really differs. The argument is the 1-based position of the column in propriedades;
		// aa482versao is second, so it reports 2.
		if (getValorId() != null && !isEquals(this.aa482versao, aa482versao))
		               informeAlteracao(2);
		this.aa482versao = aa482versao;
	}



/**
 * Atribui um valor para o email.
 */
public void setAa48(sam.vo.cas.base.Aa48Base aa48) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa48, aa48))
		informeAlteracao(3);
			// The argument must be an instance of sam.vo.cadastro.Aa48, or this cast throws
			// ClassCastException.
			this.aa48 = (sam.vo.cadastro.Aa48) aa48;
		}


/**
 * Atribui um valor para o user.
 */
public void setAa30(sam.vo.cas.base.Aa30Base aa30) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa30, aa30))
		informeAlteracao(4);
			// The argument must be an instance of sam.vo.cadastro.Aa30, or this cast throws
			// ClassCastException.
			this.aa30 = (sam.vo.cadastro.Aa30) aa30;
		}


/**
 * Atribui um valor para o emaildest.
 */
public void setAa482emaildest(java.lang.String aa482emaildest) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa482emaildest, aa482emaildest))
		informeAlteracao(5);
			this.aa482emaildest = aa482emaildest;
		}


/**
 * Atribui um valor para o assunto.
 */
public void setAa482assunto(java.lang.String aa482assunto) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa482assunto, aa482assunto))
		informeAlteracao(6);
			this.aa482assunto = aa482assunto;
		}


/**
 * Atribui um valor para o data.
 */
public void setAa482data(java.util.Date aa482data) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa482data, aa482data))
		informeAlteracao(7);
			this.aa482data = aa482data;
		}


/**
 * Atribui um valor para o hora.
 */
public void setAa482hora(java.sql.Time aa482hora) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa482hora, aa482hora))
		informeAlteracao(8);
			this.aa482hora = aa482hora;
		}


/**
 * Atribui um valor para o erro.
 */
public void setAa482erro(java.lang.String aa482erro) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa482erro, aa482erro))
		informeAlteracao(9);
			this.aa482erro = aa482erro;
		}




	/**
	 * Preenche os atributos desta entidade a partir do resultado da
	 * consulta do ORM.
	 * 
	 * @param rs Resultado da consulta
	 * @param inicio Índice da primeira coluna desta entidade
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		aa482id = rs.getLong(inicio + 0);

        aa482versao = rs.getInteger( inicio + 1);

        // Foreign keys become lazy stubs that hold only the id. The referenced record is loaded on
        // its first getter call.
        aa48 = new sam.vo.cadastro.Aa48( rs.getLong(inicio + 2) , true );

        aa30 = new sam.vo.cadastro.Aa30( rs.getLong(inicio + 3) , true );

        aa482emaildest = rs.getString( inicio + 4);

        aa482assunto = rs.getString( inicio + 5);

        aa482data = rs.getDate( inicio + 6);

        aa482hora = rs.getTime( inicio + 7);

        aa482erro = rs.getString( inicio + 8);

		PropriedadeCustom[] customs = getCustomFields(this.getClass());
				if (customs != null) {
						for (int i = 0; i < customs.length; i++) {
									// Custom columns come right after the nine fixed columns. With
									// inicio = 1, the first custom value is read from column 10.
									java.lang.Object valor = rs.getObject(inicio + 9 + i, MultiSQLType.NO_TYPED);
									this.setCustomFieldValue(customs[i].getNome(), valor, false);
						}
			}
	}




	/**
	 * Para os objetos que suportam LAZY, o registro é carregado do BD.
	 * <u>Não execute um LAZY LOAD se o prórpio registro ainda estiver sendo
	 * carrega via LAZY LOAD!</u>.
	 */
	private void loadLazy() {
		try {
			// This needs getValorId() to be set. Every failure, including the record-not-found
			// case below, reaches the caller wrapped in MultitecRuntimeException.
			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

			if (registro == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
							+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			this.ormDuplicarLazy(registro);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Duplica os atributos de uma entidade para a outra universal.
	 * 
	 * @param n Entity de origem.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec n) {
		Aa482 outro = (Aa482) n;

		this.aa482id = outro.aa482id;


		this.aa482versao = outro.aa482versao;

		this.aa48 = outro.aa48;

		this.aa30 = outro.aa30;

		this.aa482emaildest = outro.aa482emaildest;

		this.aa482assunto = outro.aa482assunto;

		this.aa482data = outro.aa482data;

		this.aa482hora = outro.aa482hora;

		this.aa482erro = outro.aa482erro;

		PropriedadeCustom[] customs = getCustomFields(this.getClass());
				if (customs != null) {
						for (int i = 0; i < customs.length; i++) {
									java.lang.Object valor = outro.getCustomFieldValue(customs[i].getNome());
									this.setCustomFieldValue(customs[i].getNome(), valor, false);
						}
			}
		}

	/**
	 * Monta e retorna uma array relacional dos valores dos atributos que esta
	 * instância da EntidadeMultitec possui.
	 * 
	 * @return Array de valores da entidade na sequência da query.
	 */
	@Override
	public Object[] ormGetValores() {
		// When custom fields exist, the length includes them, because ormGetPropriedades then
		// returns the grouped array.
		Object[] retorno = new Object[ormGetPropriedades().length];
		retorno[0] = getAa482id();

		retorno[1] = getAa482versao();

		// Only the id of the related record is written, or null when there is no relation.
		retorno[2] = getAa48() == null ? null : getAa48().getValorId();

		retorno[3] = getAa30() == null ? null : getAa30().getValorId();

		retorno[4] = getAa482emaildest();

		retorno[5] = getAa482assunto();

		// The java.util.Date is converted to java.sql.Date for JDBC. The time-of-day part travels
		// separately in aa482hora.
		retorno[6] = getAa482data() == null ? null : new java.sql.Date(getAa482data() .getTime());

		retorno[7] = getAa482hora();

		retorno[8] = getAa482erro();

		PropriedadeCustom[] customs = this.getCustomFields(this.getClass());

				if (customs != null)
						for (int i = 0; i < customs.length; i++)
								retorno[9 + i] = this.getCustomFieldValue(customs[i].getNome());
						return retorno;
	}

	@Override
	public String getCampoId() {
		return "aa482id";
	}

	@Override
	public Long getValorId() {
		return aa482id;
	}

	/**
	 * Método para atribuição do ID pelo ORM. Não altera a idInstancia da
	 * entidade.
	 * 
	 * @param id
	 *            Id da entidade;
	 */
	@Override
	public void ormSetValorId(Long id) {
		this.aa482id = id;
	}

	@Override
	public String ormGetCampoVersao(){
		return "aa482versao";
	}

	@Override
	public void ormSetValorVersao(int pkIdValor) {
		this.setAa482versao(pkIdValor);
	}
	@Override
	public int ormGetValorVersao() {
		// aa482versao is unboxed here, so it must not be null. The constructor sets it to 1.
		return aa482versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, a grouped array is returned instead of the fixed nine properties.
		if (super.getCustomFields(this.getClass()) != null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	/**
	 * Método auxiliar para geração do índice dos returnings dos
	 * autoincrements.
	 * 
	 * @param atual Index parcial antes dos campos customs;
	 * @return Index identificado para o returning;
	 */
	@Override
	public int ormGetIndexId(int atual) {
		// The id sits at offset 0, so the returning index is the partial index unchanged.
		return 0 + atual;
	}

	/**
	 * Constrói uma lista de relacionamentos conhecidos para esta classe.
	 * Deste modo, é possível acessar propriedades para definir cascades,
	 * possibilitando controle total e nominado de todos os JOINs.
	 * 
	 * @return Lista de relacionamentos de JOIN para esta classe.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Two joins are built, for the aa482email and aa482user columns.
		List<Relacionamento> retorno = new ArrayList<>(2);

		try {
		Relacionamento join = new Relacionamento();

		
		join = new Relacionamento();
		join.setJoinName("aa48");
		join.setEntidadeDoParametro(new sam.vo.cadastro.Aa48());
		join.setColunaObjeto("aa482email");
		join.setColunaParametro("aa48id");
		// The setter is looked up by reflection with the base-class parameter type. Renaming
		// setAa48 or setAa30, or changing their parameter, makes this throw at runtime.
		join.setMetodo(this.getClass().getMethod("setAa48", sam.vo.cas.base.Aa48Base.class));
		retorno.add(join);
		
		join = new Relacionamento();
		join.setJoinName("aa30");
		join.setEntidadeDoParametro(new sam.vo.cadastro.Aa30());
		join.setColunaObjeto("aa482user");
		join.setColunaParametro("aa30id");
		join.setMetodo(this.getClass().getMethod("setAa30", sam.vo.cas.base.Aa30Base.class));
		retorno.add(join);
		

			// The list is read-only, so callers cannot add or remove joins.
			return Collections.unmodifiableList(retorno);
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
			}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The join list is built once per instance on first use and then reused.
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		for (Relacionamento joinVerificar : this.joins)
			if (joinVerificar.getJoinName().equalsIgnoreCase(join))
				return joinVerificar;
		return null;
	}

	/**
	 * Método utilizado para retornar apenas os relacionamentos que possuem
	 * ativa a caracterítica de CASCADE.
	 * 
	 * @return Lista de relacionamentos que possuem cascade ativo.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();

		// A new list is returned on every call, so the caller may change it freely.
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();

		for (Relacionamento joinVerificar : this.joins)
			if (joinVerificar.isCascadeJoin())
				retorno.add(joinVerificar);

		return retorno;
	}

	/**
	 * Este método é utilizado para determinar se duas entidades são iguais.
	 * Somente a mesma instância é considerada igual.
	 * 
	 * @return True caso as duas entidades sejam iguais.
	 */
	@Override
	public boolean equals(Object obj) {
		// The lazy record is loaded even though equality depends only on identity. Two distinct
		// instances are never equal, even with the same id.
		if (isLazy()) loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		
		return false;
	}

	/**
	 * Retorna o hashCode da superclasse, após carregar o registro Lazy.
	 * 
	 * @return Valor numérico correspondente ao hashCode do objeto.
	 */
	@Override
	public int hashCode() {
		// The value comes from the superclass only after the lazy record has been loaded.
		if (isLazy())
			loadLazy();

		return super.hashCode();
	}

	/**
	 * Método utilizado pela EntidadeMultitec para retornar uma stringificação
	 * dos atributos disponíveis nesta entidade.
	 * 
	 * @return String simplificada com representação dos atributos da entidade.
	 */
	@Override
	public String toString() {
		if (isLazy()) loadLazy();

		int x = 0;
        StringBuilder s = new StringBuilder();

		Object[] valoresEntidade = this.ormGetValores();
		// Only the nine fixed properties are printed. Custom field values are left out even though
		// ormGetValores includes them.
		for (PropriedadeVO propriedade : propriedades) {
			if (x != 0)
				s.append(";");
            s.append(propriedade.getNome()).append("=").append( valoresEntidade[x]);
			x++;
		}

		
		return s.toString();
	}




		
        @Override
        public void validar() throws ValidacaoCadastroException {
        }
        

}
