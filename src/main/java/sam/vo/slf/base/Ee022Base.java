/*
 * Maps one database row of seven typed columns onto an entity object, with the ee022ordem column
 * held as an Ee02 parent reference. A record may start lazy, holding only its key; the first call
 * to a field getter or setter (other than those for ee022id), or to equals, hashCode or toString,
 * fetches the full row through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Once the
 * record has a key, each setter except setEe022id reports a changed value to informeAlteracao.
 * ormQueryCreate, ormGetValores and ormGetPropriedades share one column order, with any custom
 * fields appended after the seventh column. The single join to Ee02 is built on first use and
 * cached.
 */
package sam.vo.slf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee022;

public abstract class Ee022Base extends EntidadeMultitec {

    /**
     * Column metadata in the shared order: propriedades[i] pairs with valores[i] in ormGetValores
     * and with the i-th column read in ormQueryCreate.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[7];

    {
	propriedades[0] = new PropriedadeVO("ee022id"      , java.sql.Types.BIGINT         );
	propriedades[1] = new PropriedadeVO("ee022versao"  , java.sql.Types.INTEGER        );
	propriedades[2] = new PropriedadeVO("ee022ordem"   , java.sql.Types.BIGINT         );
	propriedades[3] = new PropriedadeVO("ee022parcela" , java.sql.Types.INTEGER        );
	propriedades[4] = new PropriedadeVO("ee022icmsmes" , java.sql.Types.DOUBLE         );
	propriedades[5] = new PropriedadeVO("ee022tribexp" , java.sql.Types.DOUBLE         );
	propriedades[6] = new PropriedadeVO("ee022saidas"  , java.sql.Types.DOUBLE         );
    }

    /**
     * Cached join list, null until one of the three relationship methods first needs it.
     */
    private List<Relacionamento> joins;

    protected Long ee022id;
    protected Integer ee022versao;
    protected Ee02 ee02;
    protected Integer ee022parcela;
    protected Decimal ee022icmsmes;
    protected Decimal ee022tribexp;
    protected Decimal ee022saidas;


    /**
     * The version starts at 1 even for a lazy record, and a later lazy load overwrites it with the
     * stored value.
     */
    public Ee022Base(Long pk, boolean lazy) {
 	super(lazy);
	this.ee022id = pk;
	this.ee022versao = 1;
    }


    public Long getEe022id() {
        return ee022id;
    }
    public void setEe022id(Long ee022id) {
	this.ee022id = ee022id;
    }

    public Integer getEe022versao() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee022versao;
    }
    public void setEe022versao(Integer ee022versao) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	// Only a record that already has a key reports changes. The number passed is the column's
    	// 1-based position: ee022versao is propriedades[1], so it reports 2, and ee022saidas at
    	// propriedades[6] reports 7.
    	if (this.getValorId() != null && !isEquals(this.ee022versao, ee022versao)) {
    	    informeAlteracao(2);
    	}

	this.ee022versao = ee022versao;
    }

    public Ee02 getEe02() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee02;
    }
    public void setEe02(Ee02Base ee02) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	if (this.getValorId() != null && !isEquals(this.ee02, ee02)) {
    	    informeAlteracao(3);
    	}

	// The cast needs an Ee02 at runtime; any other Ee02Base subclass throws ClassCastException.
	this.ee02 = (Ee02) ee02;
    }

    public Integer getEe022parcela() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee022parcela;
    }
    public void setEe022parcela(Integer ee022parcela) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	if (this.getValorId() != null && !isEquals(this.ee022parcela, ee022parcela)) {
    	    informeAlteracao(4);
    	}

	this.ee022parcela = ee022parcela;
    }

    public Decimal getEe022icmsmes() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee022icmsmes;
    }
    public void setEe022icmsmes(Decimal ee022icmsmes) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	if (this.getValorId() != null && !isEquals(this.ee022icmsmes, ee022icmsmes)) {
    	    informeAlteracao(5);
    	}

	this.ee022icmsmes = ee022icmsmes;
    }

    public Decimal getEe022tribexp() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee022tribexp;
    }
    public void setEe022tribexp(Decimal ee022tribexp) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	if (this.getValorId() != null && !isEquals(this.ee022tribexp, ee022tribexp)) {
    	    informeAlteracao(6);
    	}

	this.ee022tribexp = ee022tribexp;
    }

    public Decimal getEe022saidas() {
       	if (isLazy()) {
    	    loadLazy();
	}
        return ee022saidas;
    }
    public void setEe022saidas(Decimal ee022saidas) {
    	if (isLazy()) {
    	    loadLazy();
    	}
    	if (this.getValorId() != null && !isEquals(this.ee022saidas, ee022saidas)) {
    	    informeAlteracao(7);
    	}

	this.ee022saidas = ee022saidas;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rsControl, int index) throws Exception {
	// Columns are read in order starting at index; with index 1, ee022id is read at 1, ee022saidas
	// at 7, and index ends at 8.
	this.ee022id = rsControl.getLong(index++  );
	this.ee022versao = rsControl.getInteger(index++  );
	// The parent is built lazy from its key alone, so its own row is fetched only when it is used.
	this.ee02 = new Ee02(rsControl.getLong(index++  ), true);
	this.ee022parcela = rsControl.getInteger(index++  );
	this.ee022icmsmes = rsControl.getDecimal(index++  );
	this.ee022tribexp = rsControl.getDecimal(index++  );
	this.ee022saidas = rsControl.getDecimal(index++  );

	// Custom fields start right after the base columns; with index ending at 8, custom field i is
	// read at 8 + i.
	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	if (campos != null) {
	    for  (int i = 0; i < campos.length; i++) {
		setCustomFieldValue(campos[i].getNome(),
		rsControl.getObject(index + i, MultiSQLType.NO_TYPED), false
			);
	    }
	}
    }

    /**
     * Fetches the row by class and current key. A missing row and any other failure both surface
     * as a MultitecRuntimeException with the message "Erro ao carregar registro Lazy.", with the
     * cause attached.
     */
    private void loadLazy() {
 	try {
 	    EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	    EntidadeMultitec registroDB = dao.getInstancia(this.getClass(), this.getValorId());
	    if (registroDB == null) {
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
		"Classe " + this.getClass().getSimpleName() +
		" Id: " + this.getValorId() + "");
	    }
     	    // Values are copied before the lazy flag is cleared. Clearing the flag stops later
     	    // accessors from fetching again.
     	    this.ormDuplicarLazy(registroDB);
             this.isLazy = false;
	} catch (Exception e) {
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
	Ee022 registroDB = (Ee022) entidade;
	// Fields are read directly rather than through getters, so copying does not trigger a lazy
	// load on the source record.
	this.ee022id = registroDB.ee022id;
	this.ee022versao = registroDB.ee022versao;
	this.ee02 = registroDB.ee02;
	this.ee022parcela = registroDB.ee022parcela;
	this.ee022icmsmes = registroDB.ee022icmsmes;
	this.ee022tribexp = registroDB.ee022tribexp;
	this.ee022saidas = registroDB.ee022saidas;

 	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
 	if (campos != null) {
 	    for  (int i = 0; i < campos.length; i++) {
 	        setCustomFieldValue(campos[i].getNome(), registroDB.getCustomFieldValue(campos[i].getNome()), false);
 	    }
 	}
    }

    @Override
    public Object[] ormGetValores() {
	// The array is sized from ormGetPropriedades, so it has room for custom field values after the
	// seventh slot.
	Object valores[] = new Object[ormGetPropriedades().length];
	valores[0] = this.getEe022id();
	valores[1] = this.getEe022versao();
	// Only the parent's key is stored, matching the BIGINT ee022ordem column.
	valores[2] = this.getEe02() == null ? null : this.getEe02().getValorId();
	valores[3] = this.getEe022parcela();
	valores[4] = this.getEe022icmsmes();
	valores[5] = this.getEe022tribexp();
	valores[6] = this.getEe022saidas();

	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	if (campos != null) {
	       for  (int i = 0; i < campos.length; i++) {
		valores[7 + i] = getCustomFieldValue(campos[i].getNome());
	    }
	}
	return valores;
    }

    @Override
    public String getCampoId() {
	return "ee022id";
    }

    @Override
    public Long getValorId() {
	return this.ee022id;
    }

   @Override
    public void ormSetValorId(Long pk) {
	this.ee022id = pk;
    }


    @Override
    public String ormGetCampoVersao() {
	return "ee022versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
	// Goes through the setter, so a lazy load and change reporting (position 2) both apply.
	this.setEe022versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
	// Unboxes the version, so a null ee022versao throws NullPointerException here.
	return this.ee022versao;
    }
  @Override
    public PropriedadeVO[] ormGetPropriedades() {
     	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	if (campos != null) {
 	    // Without custom fields, the shared propriedades array itself is returned rather than a
 	    // copy.
 	    return criaPropriedadesAgrupadas(this.propriedades);
	} else {
	    return this.propriedades;
	}
    }

    @Override
    public String ormGetSequenceName() {
	return "ee_sequence";
    }

    @Override
    public int ormGetIndexId(int familyType) {
	// With a start of 0, the result always equals familyType.
	int startIndex = 0;
	return startIndex + familyType;
    }

    private List<Relacionamento> criaRelacionamentos() {
	 // Builds the one join from ee022ordem to Ee02's ee02id. The setter is found by reflection
	 // with the Ee02Base parameter type, so setEe02's signature must match. Any failure becomes a
	 // RuntimeException.
	 List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
	try {
	    Relacionamento join;

	    join = new Relacionamento();
	    join = new Relacionamento();
	    join.setJoinName("ee02");
	    join.setEntidadeDoParametro(new Ee02());
	    join.setColunaObjeto("ee022ordem");
	    join.setColunaParametro("ee02id");
	    join.setMetodo(this.getClass().getMethod("setEe02", Ee02Base.class));
	    lista.add(join);

	    // Callers get a read-only view, so the cached list cannot be changed through it.
	    return Collections.unmodifiableList(lista);
	} catch (Exception e) {
 	    throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
 	// Built once per instance and reused by ormGetRelacionamentoByName and
 	// ormGetRelacionamentosCascade.
 	if (joins == null) {
	    joins = criaRelacionamentos();
	}
        return joins;
    }

   @Override
    public List<Collection> ormGetRegistrosCascade() {
	// Returns null rather than an empty list, so callers must check for null.
	return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
	if (joins == null) {
	    joins = criaRelacionamentos();
	}
        for (Relacionamento join : joins) {
            // Names are matched case-insensitively, so "EE02" finds the join; the method returns
            // null when nothing matches.
            if (join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
	if (joins == null) {
	    joins = criaRelacionamentos();
	}
	// Returns a new mutable list on each call, holding only the joins marked as cascade.
	List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                lista.add(join);
            }
        }
        return lista;
    }

    @Override
    public boolean equals(Object obj) {
    	// A lazy record is loaded before any comparison is made.
    	if (isLazy()) {
    	    loadLazy();
    	}
	if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
      return false;
    return false;
    }

    @Override
    public int hashCode() {
    	// Loads a lazy record, then hashes through the superclass.
    	if (isLazy()) {
    	    loadLazy();
    	}
	return super.hashCode();
    }

    @Override
    public String toString() {
    	if (isLazy()) {
    	    loadLazy();
    	}
	// Walks only the seven base properties, so custom field values are left out; the output looks
	// like "ee022id=5;ee022versao=1;ee022ordem=3;...".
	int i = 0;
	StringBuilder sb = new StringBuilder();
	Object valores[] = ormGetValores();

	for (PropriedadeVO property : propriedades) {
	    if (i != 0) {
		sb.append(";");
	    }
	    sb.append(property.getNome()).append("=").append(valores[i]);
	    i++;
	}

	return sb.toString();
    }
}
