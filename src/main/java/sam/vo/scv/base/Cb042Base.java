/*
 * Abstract base for the cb042 record, a versioned row with an id, a link to a Cb04 entity, a link
 * to an Aa30 entity and a date, plus optional custom fields. Instances can start lazy, holding
 * only an id: every getter, setter, equals, hashCode and toString first calls loadLazy, which
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Rows are
 * read and written by column position: five fixed columns in the order of propriedades, then one
 * column per custom field. Setters report changed fields by number, and only once the record has
 * an id.
 */
package sam.vo.scv.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb042;

/* VO Cb042 (cb042) - Base */
public abstract class Cb042Base extends EntidadeMultitec {

    // propriedades do objeto
    PropriedadeVO[] propriedades = {new PropriedadeVO("cb042id",Types.BIGINT)
                                  ,new PropriedadeVO("cb042versao",Types.INTEGER)
                                  ,new PropriedadeVO("cb042oc",Types.BIGINT)
                                  ,new PropriedadeVO("cb042user",Types.BIGINT)
                                  ,new PropriedadeVO("cb042data",Types.DATE)};
    
    /**
     * Relationship list built on first use by any of the three relationship methods and then
     * reused.
     */
    private List<Relacionamento> joins;
    
    protected Long cb042id; // chave primaria
    /**
     * Starts at 1 in the constructor.
     */
    protected Integer cb042versao;
    /**
     * Filled by ormQueryCreate as a lazy stub that holds only the linked id.
     */
    protected Cb04 cb04; // OC
    protected Aa30 aa30; // US
    protected Date cb042data;   
	
    public Cb042Base(Long id, boolean isLazy) {
		super(isLazy);
		this.cb042id = id;
		// version inicial
		cb042versao = 1;
	}

    public Long getCb042id() {
		return cb042id;
	}
	
	public void setCb042id(Long cb042id) {
		this.cb042id = cb042id;
	}

	public Integer getCb042versao() {
		if(isLazy())
			loadLazy();
		
		return cb042versao;
	}

	public void setCb042versao(Integer cb042versao) {
		if(isLazy())
			loadLazy();
		
		// Records without an id report no changes. The number passed is the field's one-based
		// position in propriedades, so cb042versao, the second entry, reports 2.
		if (getValorId() != null && ! isEquals(this.cb042versao , cb042versao )) {
			informeAlteracao(2); // campo cb042versao
		}
		this.cb042versao = cb042versao;
	}

	public Cb04 getCb04() {
		if (isLazy())
			loadLazy();
		return cb04;
    }
    
    public void setCb04(Cb04Base cb04) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && ! isEquals(this.cb04, cb04)) {
			informeAlteracao(3); // campo cb04
		}
		// The parameter is typed Cb04Base so that the reflective lookup in criaRelacionamentos
		// finds this setter, and the cast throws ClassCastException for any other Cb04Base
		// subclass.
		this.cb04 = (Cb04)cb04;
    }    
    
    public Aa30 getAa30() {
		if (isLazy())
			loadLazy();
		return aa30;
    }
    
    public void setAa30(Aa30Base aa30) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && ! isEquals(this.aa30, aa30)) {
			informeAlteracao(4); // campo aa30
		}
		// Same cast pattern as setCb04, matching the Aa30Base lookup in criaRelacionamentos.
		this.aa30 = (Aa30)aa30;
    }    
    
    
    public Date getCb042data() {
		if(isLazy())
			loadLazy();
		
		return cb042data;
	}

	public void setCb042data(Date cb042data) {
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && ! isEquals(this.cb042data , cb042data )) {
			informeAlteracao(5); // campo cb042data
		}
		this.cb042data = cb042data;
	}

	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
		// Columns are read at pos plus 0 to 4 in propriedades order, so a query that selects
		// several entities can pass each one its own starting offset.
		cb042id = rs.getLong(pos + 0);
		cb042versao = rs.getInteger(pos + 1);
		// The linked entities are created lazy, so their rows are only fetched when one of their
		// own getters runs.
		cb04 = new Cb04(rs.getLong(pos + 2), true);
		aa30 = new Aa30(rs.getLong(pos + 3), true);
		cb042data = rs.getDate(pos + 4);
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Custom fields follow the five fixed columns. With pos 1 and two custom fields,
				// they are read from columns 6 and 7.
				setCustomFieldValue(customs[i].getNome(), rs.getObject((pos + 5) + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			// The row is looked up by this object's class and its current id.
			EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// The not-found exception is raised inside the try, so the catch wraps it again with
			// the generic load-error message.
			if(instance == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + 
						this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			
			this.ormDuplicarLazy(instance);
			
			// Cleared only after a successful copy, so a failed load leaves the object lazy and
			// the next access tries again.
			isLazy = false;
		}
		catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}
	

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// The cast assumes the DAO returned an instance of Cb042 for this class.
		Cb042 aux = ((Cb042)obj);

	 	this.cb042id = aux.cb042id;  
	 	this.cb042versao = aux.cb042versao;     
	 	this.cb04 = aux.cb04;           
	 	this.aa30 = aux.aa30;           
	 	this.cb042data = aux.cb042data;    
	 	
		// Custom values are copied by name from the loaded instance, with false passed as for the
		// values read in ormQueryCreate.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), aux.getCustomFieldValue(customs[i].getNome()), false);
			}
		}		
	}

	@Override
	public Object[] ormGetValores() {
		Object[] obj = new Object[ormGetPropriedades().length];
		obj[0] = this.getCb042id();  
		obj[1] = this.getCb042versao();
		obj[2] = this.getCb04() == null ? null : this.getCb04().getValorId();
		obj[3] = this.getAa30() == null ? null : this.getAa30().getValorId();
		// The value is converted to java.sql.Date because the column is declared as Types.DATE.
		obj[4] = this.getCb042data() == null ? null : new java.sql.Date(this.getCb042data().getTime());
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// The slots after index 4 only exist when ormGetPropriedades has appended the
				// custom properties, which it does whenever custom fields are defined.
				obj[5 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return obj;
	}

	@Override
	public String getCampoId() {
		return "cb042id";
	}

	@Override
	public Long getValorId() {
		return cb042id;
	}

	
	@Override
	public void ormSetValorId(Long id) {
		this.cb042id = id;		
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "cb042versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter, so a version change on a saved record is reported as field 2.
		this.setCb042versao(valorVersao);
	}
	
	@Override
	public int ormGetValorVersao() {
		return this.cb042versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			// When custom fields exist, the fixed properties are combined with the custom ones,
			// which keeps them aligned with the extra values in ormGetValores.
			return this.criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}
	
	/** Verifica a posição do campo do ID na query
	 * @param pos posição inicial da instancia do objeto
	 * @return posição do ID da query (pos + posição normal)
	 */
	@Override
	public int ormGetIndexId(int pos) {
		// The id is the first fixed column, so its offset is 0.
		return pos + 0;
	}

	
	/**
	 * @return Retorna a lista de Joins para essa entidade
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Objetos para carregar a lista
		List<Relacionamento> listaAux = new ArrayList<>(2);

		try {
			Relacionamento join = new Relacionamento();
			
			// Relacionamento CB04
			join = new Relacionamento();
			join.setJoinName("cb04"); // nome para referenciar em pesquisar
			join.setEntidadeDoParametro(new Cb04());
			// cb042oc in this row joins to cb04id in Cb04. The name "cb04" is what
			// ormGetRelacionamentoByName looks up.
			join.setColunaObjeto("cb042oc");
			join.setColunaParametro("cb04id");
			// The setter is looked up by reflection with the Cb04Base parameter type, so renaming
			// setCb04 or changing its signature makes this throw, which is rethrown as
			// RuntimeException.
			join.setMetodo(this.getClass().getMethod("setCb04",Cb04Base.class));
			listaAux.add(join);

			// Relacionamento AA30_USER
			join = new Relacionamento();
			join.setJoinName("aa30"); // nome para referenciar em pesquisar
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("cb042user");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30",Aa30Base.class));
			listaAux.add(join);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		// The list is unmodifiable, so callers cannot change the cached joins.
		return Collections.unmodifiableList(listaAux);
	}
	
	

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null)
			joins = criaRelacionamentos();
		
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(this.joins == null)
			joins = criaRelacionamentos();
		
		for (Relacionamento join : this.joins) {
			// Matching ignores case, so "CB04" finds the cb04 join. An unknown name returns null.
			if (join.getJoinName().equalsIgnoreCase(nomeJoin))
				return join;
		}

		return null;
	}
	
	

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null)
			joins = criaRelacionamentos();
		
		// A new list is built on each call, holding only the joins flagged as cascade.
		List<Relacionamento> lista = new ArrayList<>();
		for(Relacionamento r : this.joins) {
			if(r.isCascadeJoin()) {
				lista.add(r);
			}
		}
		return lista;
	}
	
	@Override
	public boolean equals(Object outroVO) {
		if(isLazy())
			loadLazy();

	  	if (this == outroVO) {
	  		return true;
	  	} else if (null == outroVO) {
	  		return false;
	  	} else if (this.getClass() != outroVO.getClass()) {
	  		return false;
	  	}
	
	 	// Equality compares only the ids of the linked Cb04 and Aa30, not cb042id or cb042data.
	 	// Two rows pointing to the same pair are equal, and calling getCb04 on the other object
	 	// can trigger that object's own lazy load.
	 	Cb042 outro = (Cb042) outroVO;
	 	
	 	if (this.cb04 == null) {
	 		if (outro.getCb04() != null) {
	 			return false;
	 		}
	 	} else {
	 		// OC nulo
	 		if (outro.getCb04() == null) {
	 			return false;
	 		}
	 		// id nulo
	 		if (this.cb04.getValorId() == null) {
		 		if (outro.getCb04().getValorId() != null) {
		 			return false;
		 		} 
	 		} else if (!this.cb04.getValorId().equals(outro.getCb04().getValorId()) ) {
	 			return false;
	 		}
	 	}
	
	 	if (this.aa30 == null) {
	 		if (outro.getAa30() != null) {
	 			return false;
	 		}
	 	} else {
	 		// OC nulo
	 		if (outro.getAa30() == null) {
	 			return false;
	 		}
	 		// id nulo
	 		if (this.aa30.getValorId() == null) {
		 		if (outro.getAa30().getValorId() != null) {
		 			return false;
		 		} 
	 		} else if (!this.aa30.getValorId().equals(outro.getAa30().getValorId()) ) {
	 			return false;
	 		}
	 	}
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();

		StringBuffer strBuffer = new StringBuffer("");
		// The hash concatenates the two linked ids as text. For example, ids 12 and 3 give the
		// string "123", and missing ids add nothing. This stays consistent with equals, which
		// compares the same two ids.
		strBuffer.append(this.cb04 != null && this.cb04.getValorId() != null ? this.cb04.getValorId() : "");
		strBuffer.append(this.aa30 != null && this.aa30.getValorId() != null ? this.aa30.getValorId() : "");
		return strBuffer.toString().hashCode();
	}
	
	/**
	 * @return Retorna descrição do objeto ou valores serializado de entrada
	 */
	@Override
	public String toString() {
		if(isLazy())
			loadLazy();

		int  index = 0;
		StringBuilder str = new StringBuilder();
		Object[] values = ormGetValores();

		// Only the five fixed properties are printed, so custom field values never appear, for
		// example "cb042id=7;cb042versao=1;...".
		for(PropriedadeVO campo : propriedades) {	
			if(index != 0) {
				str.append(";");
			}
			
			str.append(campo.getNome())
				.append("=")
				.append(values[index]);
			
			index = index + 1;
		}

		return str.toString();
	}
	
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		// implementar método em VO extendida
	}

}
